package programs;

import com.norletor.dogtranslatorviews.data.model.TrainingProgram;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the programme row that ActionClickListener's kind 23 reads (R8's name
 * programs.TrainingProgramItemModel): the programme and the listener a tap hands it to. The training list binds
 * app.traininglist.TrainingProgramItemModel, which taps through its own listener; nothing in the app creates this.
 */
public class TrainingProgramItemModel {
    public TrainingProgram program;
    public Function1<TrainingProgram, Unit> onClick;
}
