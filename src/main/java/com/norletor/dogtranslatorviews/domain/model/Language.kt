/*
 * Holds a language's names, flag image id and locale, and wraps it into a presentation
 * LanguageModel.
 */
package com.norletor.dogtranslatorviews.domain.model

import androidx.annotation.Keep
import com.norletor.dogtranslatorviews.presentation.model.LanguageModel

@Keep
data class Language(
    val name: String,
    val nameLocale: String,
    val flagImg: Int,
    val locale: String,
) {
    fun toLanguageModel(isSelected: Boolean? = null): LanguageModel {
        // Null, the default, becomes false, so the model starts unselected.
        return LanguageModel(this, isSelected ?: false)
    }
}
