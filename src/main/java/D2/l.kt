package D2

/** R8's name for WorkManager's StartStopToken. */
typealias l = androidx.work.impl.StartStopToken
