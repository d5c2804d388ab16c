package app.discovery;

import app.ui.ViewHelpers;
import app.ui.binding.LottieIconBinding;

/**
 * Runs for each emitted PlaybackState and reacts only to PlaybackLoaded. Any other state leaves
 * the views as they are.
 */
public final class RotationCollector extends q7.h_2 implements x7.c_2 {
    public final GameClickerFragment fragment;

    public Object value;

    public RotationCollector(GameClickerFragment fragment, o7.d_2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final o7.d_2 create(Object obj, o7.d_2 continuation) {
        RotationCollector collector = new RotationCollector(this.fragment, continuation);
        collector.value = obj;
        return collector;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        RotationCollector collector = (RotationCollector) create((PlaybackState) obj, (o7.d_2) continuation);
        k7.n_2 unit = k7.n_2.a;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        p7.a_2 suspended = p7.a_2.COROUTINE_SUSPENDED;
        H.e_2.y(obj);
        PlaybackState state = (PlaybackState) value;
        if (state instanceof PlaybackLoaded) {
            boolean z = ((PlaybackLoaded) state).isPlaying;
            LottieIconBinding binding = (LottieIconBinding) fragment.binding;
            // When binding is null the update is skipped.
            if (binding != null) {
                // Playing tilts the start icon by 30 degrees and shows the animation, while not
                // playing resets the rotation to 0 and hides it.
                binding.iconStart.setRotation(z ? 30f : 0f);
                ViewHelpers.setVisible(binding.animation, z);
            }
        }
        return k7.n_2.a;
    }
}
