/*
 * Pairs a Language with a selection flag, unselected unless the caller sets it.
 */
package com.norletor.dogtranslatorviews.presentation.model

import androidx.annotation.Keep
import com.norletor.dogtranslatorviews.domain.model.Language

@Keep
data class LanguageModel(val language: Language, val isSelected: Boolean = false)
