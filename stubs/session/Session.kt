// Stand-in for an unidentified library class that MultiTypeCallback's get() creates; nothing in
// the app creates MultiTypeCallback.
package session

class Session
