// Stand-in for Hilt's generated view-model component builder that the decompiled ViewModelFactory
// (kind 1) is built around; target is the component it builds from. Nothing in the app creates it.
package app.holder

class ComponentHolder(val target: Any?)
