// R8's name for the app's SwitchRunnable (the merged Runnables; kind 11 cancels a work by id).
package A3

typealias l = app.callbacks2.SwitchRunnable
