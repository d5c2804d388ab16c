package view.groups

import android.view.View
import android.view.ViewGroup
import widget.ViewGroupWrapper

/**
 * Maps a [View] that is a [ViewGroup] to a [ViewGroupWrapper]; any other view maps to null.
 */
internal object ViewGroupMapper : (View) -> ViewGroupWrapper? {

    /**
     * A non-group view makes the safe cast give null, not an exception.
     */
    override fun invoke(view: View): ViewGroupWrapper? =
        (view as? ViewGroup)?.let { ViewGroupWrapper(it, 4) }
}
