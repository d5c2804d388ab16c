// R8's name for androidx.navigation's NavController.
package navigation

typealias NavigationController = androidx.navigation.NavController
