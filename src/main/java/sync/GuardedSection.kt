// R8's name for datatransport's SynchronizationGuard.CriticalSection.
package sync

typealias GuardedSection<T> = com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection<T>
