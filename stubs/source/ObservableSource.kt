// Stand-in for an unidentified library supplier interface (MultiTypeCallback's get()); nothing in
// the app uses it.
package source

interface ObservableSource {
    fun get(): Any
}
