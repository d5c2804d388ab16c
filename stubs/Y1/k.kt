// Stand-in for navigation's NavController.NavControllerNavigatorState (R8's name Y1.k), whose e is
// NavigatorState's own pop (the super call inside its pop override), which no public API offers;
// nothing in the app creates it. e drops the given entry and every entry above it.
package Y1

import androidx.navigation.NavBackStackEntry

class k(private val backStack: MutableList<NavBackStackEntry>) {
    fun e(popUpTo: NavBackStackEntry) {
        val index = backStack.indexOf(popUpTo)
        if (index >= 0) {
            backStack.subList(index, backStack.size).clear()
        }
    }
}
