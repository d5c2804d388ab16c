// Stand-in for an unidentified media3 type whose time MultiTypeCallback's apply branch 12 reads;
// nothing in the app creates it.
package timing

interface TimestampHolder {
    val timestamp: Long
}
