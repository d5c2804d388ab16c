// Stand-in for datastore 1.1's DataStoreImpl (R8's name C0.S_2; the served datastore is 1.0, which
// has no storage-based store): holds its storage, init tasks, corruption handler and scope. Only
// app/datastore/DataStoreDelegate builds one, and nothing in the app creates that delegate.
package C0

import kotlinx.coroutines.CoroutineScope

class S_2(val storage: E0.e_2, val initTasks: List<d_2>, val corruptionHandler: b_2, val scope: CoroutineScope)
