package app.screens

import com.norletor.dogtranslatorviews.data.model.FakeCallModel

/** The fake calls currently shown. */
data class VisibleCalls(val visibleCalls: List<FakeCallModel>)
