/*
 * The three states a TrainingProgram can hold; NOT_COMPLETED is its default.
 */
package com.norletor.dogtranslatorviews.data.model

enum class TrainingState { NOT_COMPLETED, COMPLETED, NEED_REWARDED }
