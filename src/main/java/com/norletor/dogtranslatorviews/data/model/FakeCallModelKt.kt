@file:JvmName("FakeCallModelKt")

package com.norletor.dogtranslatorviews.data.model

import com.norletor.dogtranslatorviews.R
import app.model.PetType

/**
 * Any type other than Dog, not just Cat, gets the cat sound.
 */
fun FakeCallModel.getAcceptRawRes(): Int {
    return if (this.type == PetType.Dog) {
        R.raw.dog_call_accept
    } else {
        R.raw.cat_call_accept
    }
}

/**
 * Same Dog-or-else rule as getAcceptRawRes.
 */
fun FakeCallModel.getRejectRawRes(): Int {
    return if (this.type == PetType.Dog) {
        R.raw.dog_call_reject
    } else {
        R.raw.cat_call_reject
    }
}
