// Stand-in for Dagger's generated SwitchingProvider (R8's name BindingProvider): id picks the view
// model of the generated component. Which view models those are is not known, and nothing in the app
// creates it.
package app.component

import javax.inject.Provider

class BindingProvider(val component: ComponentBindings, val id: Int, val kind: Int) : Provider<Any> {
    override fun get(): Any = throw UnsupportedOperationException("not part of this app")
}
