@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasCopy : CreationExtras {
    /**
     * The Int is ignored; this starts with no entries.
     */
    constructor(i: Int) : this(CreationExtras.Empty)

    /**
     * Starts with every entry of initialExtras.
     */
    constructor(initialExtras: CreationExtras) {
        map.putAll(initialExtras.map)
    }
}
