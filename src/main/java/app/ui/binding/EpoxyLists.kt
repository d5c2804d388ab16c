package app.ui.binding

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyRecyclerView

/**
 * Shows [models] in this list, replacing the ones shown before.
 */
fun EpoxyRecyclerView.submitModels(models: List<EpoxyModel<*>>) = setModels(models)
