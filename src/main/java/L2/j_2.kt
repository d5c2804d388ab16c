package L2

/** R8's name for WorkManager's WorkGenerationalId. */
typealias j_2 = androidx.work.impl.model.WorkGenerationalId
