package app.datastore

import android.content.Context

/** Default migrations producer: supplies no migrations. */
object ContextNoOpLambda : Function1<Context, List<Any?>> {
    /**
     * Ignores the context; every call returns an empty list.
     */
    override fun invoke(context: Context): List<Any?> {
        return emptyList()
    }
}
