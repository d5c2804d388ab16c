// Stand-in for Hilt's generated activity-retained component builder (R8's name BindingFactory) over
// its parent component. Nothing in the app creates it.
package app.component

class BindingFactory(val parent: Any?)
