package app.evtarex

/** The locked-sound dialog that the play screen's touch handler opens. */
typealias Listener = androidx.appcompat.app.AlertDialog
