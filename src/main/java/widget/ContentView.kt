// R8's name for android.view.View as the view that receives content.
package widget

typealias ContentView = android.view.View
