// R8's name for navigation's NavBackStackEntry.
package Y1

typealias h_2 = androidx.navigation.NavBackStackEntry
