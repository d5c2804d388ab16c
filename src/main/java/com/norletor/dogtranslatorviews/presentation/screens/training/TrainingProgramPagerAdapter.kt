/*
 * Builds one CarouselTrainingProgramItem per training program, in list order, all sharing the same
 * onClick. A null list builds no models.
 */
package com.norletor.dogtranslatorviews.presentation.screens.training

import app.training.CarouselTrainingProgramItem
import com.airbnb.epoxy.TypedEpoxyController
import com.norletor.dogtranslatorviews.data.model.TrainingProgram

class TrainingProgramPagerAdapter(private val onClick: (TrainingProgram) -> Unit) :
    TypedEpoxyController<List<TrainingProgram>>() {
    override fun buildModels(data: List<TrainingProgram>?) {
        data?.forEach { program ->
            add(CarouselTrainingProgramItem(program, onClick))
        }
    }
}
