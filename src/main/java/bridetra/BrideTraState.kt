package bridetra

import completion.TrainingCompleteViewModel

/** The chosen rating of a finished programme, 1 to 5 (0 = none yet). */
data class BrideTraState(val rating: Int)

/** The rating screen's view model under the names the rating helpers use. */
typealias RatingViewModel = TrainingCompleteViewModel
typealias BrideTraViewModel = TrainingCompleteViewModel
