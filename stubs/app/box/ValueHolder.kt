// Stand-in for an R8-merged holder class (kind 13) that Hilt's activity-retained view-model factory
// hands the creation extras to. Nothing in the app creates it.
package app.box

class ValueHolder(val kind: Int) {
    var value: Any? = null
}
