package view.groups

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

/**
 * Maps a [View] that is a [ViewGroup] to its children; any other view maps to null.
 */
internal object ViewGroupMapper : (View) -> Sequence<View>? {

    /**
     * A non-group view makes the safe cast give null, not an exception.
     */
    override fun invoke(view: View): Sequence<View>? =
        (view as? ViewGroup)?.children
}
