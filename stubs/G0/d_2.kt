// Stand-in for datastore-preferences 1.1's internal PreferenceDataStore (R8's name G0.d_2): the
// preferences store over the store it wraps (a DataStoreImpl, or another PreferenceDataStore).
package G0

class d_2(val delegate: Any)
