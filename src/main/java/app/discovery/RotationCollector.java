/*
 * Updates the clicker fragment's icon binding from each PlaybackState: a loaded, playing state
 * tilts the start icon and shows the animation, and a loaded, paused one resets both. invoke
 * copies the collector with the state through create and runs the body immediately.
 */
package app.discovery;

import app.util.AnalyticsPluginBridge;
import app.ui.binding.LottieIconBinding;

public final class RotationCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final GameClickerFragment fragment;

    public Object value;

    public RotationCollector(GameClickerFragment fragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        RotationCollector collector = new RotationCollector(this.fragment, continuation);
        collector.value = obj;
        return collector;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The argument is cast to PlaybackState, so other types throw here.
        RotationCollector collector = (RotationCollector) create((PlaybackState) obj, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        PlaybackState state = (PlaybackState) value;
        // Other state types leave the views as they are.
        if (state instanceof PlaybackLoaded) {
            boolean z = ((PlaybackLoaded) state).isPlaying;
            LottieIconBinding binding = (LottieIconBinding) fragment.binding;
            // The update is skipped while the fragment's binding is null.
            if (binding != null) {
                // Playing gives 30 degrees and paused gives 0, so each change sets an absolute
                // angle rather than adding to it.
                binding.iconStart.setRotation(z ? 30f : 0f);
                AnalyticsPluginBridge.setVisible(binding.animation, z);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
