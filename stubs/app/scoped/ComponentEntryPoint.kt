// Stand-in for Hilt's ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint,
// which is nested in a package-private class, so no public API offers it.
package app.scoped

interface ComponentEntryPoint
