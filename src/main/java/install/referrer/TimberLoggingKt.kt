package install.referrer

import timber.log.Timber

/**
 * The first string is the message, and the tree argument logs it.
 */
fun debugString(message: String, that: Timber.Tree) = that.d(message)

fun debugTree(tree: Timber.Tree, that: String) = tree.d(that)

fun infoString(message: String, that: Timber.Tree) = that.i(message)

fun verboseString(message: String, that: Timber.Tree) = that.v(message)

fun warnString(message: String, that: Timber.Tree) = that.w(message)
