/*
 * Exposes one lazily built object per delegate as a read-only property of any Context. The first
 * read uses double-checked locking to assemble it from the application context, the produced
 * migrations, a corruption handler (or a fallback) and the given coroutine scope. The file factory
 * is a SwitchLambda with index 0 that holds this delegate, so the delegate's name reaches the
 * factory when that lambda runs.
 */
package app.datastore

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlin.reflect.KProperty
import kotlin.properties.ReadOnlyProperty
import y5.l

/** Property delegate that creates the data store once, on first access, and then reuses it. */
class DataStoreDelegate(
    val name: String,
    private val corruptionHandler: D0.a_2?,
    private val produceMigrations: (Context) -> List<Any?>,
    private val scope: CoroutineScope,
) : ReadOnlyProperty<Context, G0.d_2> {

    /**
     * Private monitor for the build, so no outside code can hold this lock.
     */
    private val lock_ = Any()

    /**
     * Volatile lets the unlocked first check see an instance fully assigned by another thread.
     */
    @Volatile
    private var instance_: G0.d_2? = null

    override fun getValue(
        thisRef: Context,
        property: KProperty<*>,
    ): G0.d_2 {
        // The fast path reads without locking; the second check inside the lock stops two threads
        // that raced past the first check from both building.
        return instance_ ?: synchronized(lock_) {
            instance_ ?: run {
                // Whichever Context reads first, only its application context is passed on to the
                // migrations and the factory.
                val sdkContext_ = thisRef.applicationContext
                val produceMigrations = produceMigrations
                val corruptionHandler = corruptionHandler
                val scope = scope

                val migrations = produceMigrations.invoke(sdkContext_)
                // Index 0 casts the target to Context and the extra to DataStoreDelegate, then
                // calls a.a_2.P with the context and this delegate's name.
                val factory_ = SwitchLambda(0, sdkContext_, this)
                val fileFactory_ = E0.e_2(
                    f9.j_2.a,
                    G0.e_2(
                        0,
                        factory_,
                    ),
                )
                // A null handler is replaced here, so the next step always gets a handler.
                val handler_: C0.b_2 = corruptionHandler ?: X4.e_2(4)
                val list_ = l.P(C0.d_2(migrations, null))

                val scope_ = C0.S_2(
                    fileFactory_,
                    list_,
                    handler_,
                    scope,
                )

                val generatedInstance = G0.d_2(scope_)
                val result_ = G0.d_2(generatedInstance)

                // Stored before the lock is released, so every later read takes the fast path.
                instance_ = result_
                result_
            }
        }
    }
}
