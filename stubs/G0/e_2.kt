// Stand-in for datastore-preferences 1.1's merged producer lambdas (R8's name G0.e_2; kind 0 gives
// the store's file from the file factory).
package G0

class e_2(val kind: Int, val factory: Any?)
