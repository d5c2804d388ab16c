/*
 * Sends one click argument to a fragment method chosen by kind, casting both the receiver and the
 * argument to that method's types.
 */
package app.screens

import com.norletor.dogtranslatorviews.data.model.FakeCallModel
import com.norletor.dogtranslatorviews.data.model.ReminderModel
import com.norletor.dogtranslatorviews.data.model.TrainingProgram
import com.norletor.dogtranslatorviews.presentation.screens.reminderlist.ReminderListFragment
import com.norletor.dogtranslatorviews.presentation.screens.traininglist.TrainingListFragment

/**
 * A bound one-argument member reference (`receiver::name`) as the list builders create it;
 * [kind] picks the member: 0 FakeCallListFragment.onFakeCallModelClick, 2
 * ReminderListFragment.onReminderSelected, 3 TrainingListFragment.onTrainingProgramSelected.
 */
class FunctionReferenceAdapter(
    arity: Int,
    private val receiver: Any,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Kinds 0 and 2 have their own branches; every other kind, such as 3, goes to the training
        // branch. A receiver or argument of the wrong type, or a null argument, makes the cast
        // throw.
        when (kind) {
            0 -> (receiver as FakeCallListFragment).onFakeCallModelClick(p1 as FakeCallModel)
            2 -> (receiver as ReminderListFragment).onReminderSelected(p1 as ReminderModel)
            else -> (receiver as TrainingListFragment).onTrainingProgramSelected(p1 as TrainingProgram)
        }
    }
}
