// Stand-in for an unidentified library type that MultiTypeCallback's apply branch 6 casts to;
// nothing in the app creates it.
package stream

interface StreamItem
