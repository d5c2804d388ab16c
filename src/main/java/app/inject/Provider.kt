// The decompiled view-model factory's name for javax.inject.Provider.
package app.inject

typealias Provider<T> = javax.inject.Provider<T>
