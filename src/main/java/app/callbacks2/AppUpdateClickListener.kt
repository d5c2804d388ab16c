package app.callbacks2

/**
 * The update dialog's button listener (kind 0: close, else: update) is DismissClickListener.
 */
typealias AppUpdateClickListener = DismissClickListener
