/*
 * Applies each PlaybackState to the owner's PlayerController: it logs the state, then starts the
 * controller for a loaded, playing state and stops it for anything else. invoke copies the
 * collector with the state through create and runs the body at once.
 */
package app.discovery;

import timber.log.Timber;

public final class PlaybackStateCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

  public final PlaybackViewModel owner;

  public PlaybackStateCollector(final PlaybackViewModel viewModel, final kotlin.coroutines.Continuation continuation) {
    super(2, continuation);
    this.owner = viewModel;
  }

  @Override
  public final kotlin.coroutines.Continuation create(final Object state, final kotlin.coroutines.Continuation continuation) {
    final PlaybackStateCollector collector = new PlaybackStateCollector(this.owner, continuation);
    collector.state = state;
    return collector;
  }

  public Object state;

  @Override
  public final Object invoke(final Object o, final Object o1) {
    // The first argument must be a PlaybackState or the cast throws.
    PlaybackStateCollector collector = (PlaybackStateCollector) this.create((PlaybackState) o, (kotlin.coroutines.Continuation) o1);

    final kotlin.Unit unit = kotlin.Unit.INSTANCE;
    collector.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(final Object obj) {
    kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    kotlin.ResultKt.throwOnFailure(obj);
    final PlaybackState state = (PlaybackState) this.state;

    // Debug STATE
    Timber.tag(PlaybackViewModel.class.getSimpleName()).d(state.toString());

    // States of other types become null here, so they fall to the stop branch.
    final PlaybackLoaded state1 = state instanceof PlaybackLoaded ? ((PlaybackLoaded) state) : null;

    // Only PlaybackLoaded with isPlaying true starts the controller; the initial state and a
    // loaded but paused one both stop it.
    if (state1 != null && state1.isPlaying) {
      this.owner.controller.start();
    } else {
      this.owner.controller.stop();
    }

    return kotlin.Unit.INSTANCE;
  }
}
