package app.discovery

/** The whistle screen's name for the shared seek-bar listener (kind 0 sets the frequency). */
typealias SeekBarChangeHandler = MultiSeekBarListener
