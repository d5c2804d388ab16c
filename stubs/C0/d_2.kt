// Stand-in for datastore's internal data-migration init task (R8's name C0.d_2, the lambda of
// DataMigrationInitializer.getInitializer): the migrations to run before the first read.
package C0

import kotlin.coroutines.Continuation

class d_2(val migrations: List<Any?>, continuation: Continuation<*>?)
