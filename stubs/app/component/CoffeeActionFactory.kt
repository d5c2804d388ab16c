// Stand-in for Hilt's generated view-model component (Dagger's ViewModelCImpl under R8's name): one
// provider for each of the sixteen view models. Nothing in the app creates it.
package app.component

import javax.inject.Provider

class CoffeeActionFactory {
    var l5nProvider: Provider<*>? = null
    var o5kProvider: Provider<*>? = null
    var n5mProvider: Provider<*>? = null
    var gameClickerProvider: Provider<*>? = null
    var discoveryProvider: Provider<*>? = null
    var gameWhistleProvider: Provider<*>? = null
    var s5oProvider: Provider<*>? = null
    var u5eProvider: Provider<*>? = null
    var w5jProvider: Provider<*>? = null
    var y5tProvider: Provider<*>? = null
    var d6oProvider: Provider<*>? = null
    var e6tProvider: Provider<*>? = null
    var a6cProvider: Provider<*>? = null
    var g6oProvider: Provider<*>? = null
    var r5qProvider: Provider<*>? = null
    var h6oProvider: Provider<*>? = null
}
