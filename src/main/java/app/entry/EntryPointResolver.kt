// The decompiled view-model factory's name for Hilt's EntryPoints.
package app.entry

typealias EntryPointResolver = dagger.hilt.EntryPoints
