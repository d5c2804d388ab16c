// The decompiled view-model factory's name for Hilt's EntryPointAccessors (get = fromApplication).
package app.lookup

import android.content.Context
import dagger.hilt.android.EntryPointAccessors

object ActivityEntryPoints {
    fun <T : Any> get(context: Context, entryPoint: Class<T>): T = EntryPointAccessors.fromApplication(context, entryPoint)
}
