// The decompiled view-model factory's name for Hilt's RetainedLifecycleImpl (clear = dispatchOnCleared).
package app.retained

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl

class ViewModelCleanup {
    val lifecycle = RetainedLifecycleImpl()

    fun clear() = lifecycle.dispatchOnCleared()
}
