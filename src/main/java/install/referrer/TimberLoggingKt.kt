package install.referrer

import timber.log.Timber

/**
 * The receiver string is the message, and the argument tree logs it.
 */
fun String.debugString(that: Timber.Tree) = that.d(this)

fun Timber.Tree.debugTree(that: String) = d(that)

fun String.infoString(that: Timber.Tree) = that.i(this)

fun String.verboseString(that: Timber.Tree) = that.v(this)
