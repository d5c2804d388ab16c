package app.dialog

/** The locked-sound dialog of the play screen (see app.evtarex.Listener). */
typealias UnlockDialog = androidx.appcompat.app.AlertDialog
