package app.discovery;

import timber.log.Timber;

public final class PlaybackStateCollector extends q7.h_2 implements x7.c_2 {

  public final PlaybackViewModel owner;

  public PlaybackStateCollector(final PlaybackViewModel viewModel, final o7.d_2 continuation) {
    super(2, continuation);
    this.owner = viewModel;
  }

  @Override
  public final o7.d_2 create(final Object state, final o7.d_2 continuation) {
    final PlaybackStateCollector collector = new PlaybackStateCollector(this.owner, continuation);
    collector.state = state;
    return collector;
  }

  public Object state;

  @Override
  public final Object invoke(final Object o, final Object o1) {
    PlaybackStateCollector collector = (PlaybackStateCollector) this.create((PlaybackState) o, (o7.d_2) o1);

    final k7.n_2 unit = k7.n_2.a;
    collector.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(final Object obj) {
    p7.a_2 suspended = p7.a_2.COROUTINE_SUSPENDED;
    H.e_2.y(obj);
    final PlaybackState state = (PlaybackState) this.state;

    // Debug STATE
    Timber.tag(PlaybackViewModel.class.getSimpleName()).d(state.toString());

    // Only a PlaybackLoaded that is playing starts the controller. Any other state, or a loaded
    // state that is not playing, stops it.
    final PlaybackLoaded state1 = state instanceof PlaybackLoaded ? ((PlaybackLoaded) state) : null;

    if (state1 != null && state1.isPlaying) {
      this.owner.controller.start();
    } else {
      this.owner.controller.stop();
    }

    return k7.n_2.a;
  }
}
