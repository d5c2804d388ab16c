package app.discovery;

import O8.l0;

import R8.Z_2;

import androidx.lifecycle.W_2;
import androidx.lifecycle.b0_2;

import app.coroutines.ExceptionHandlerElement;
import app.player.PlayerController;

public final class PlaybackViewModel extends b0_2 {

  public final PlayerController controller;
  public final Z_2 stateFlow;

  public final R8.J_2 readOnlyState;

  public PlaybackViewModel(final PlayerController controller) {
    this.controller = controller;

    // Starts in InitialPlaybackState. readOnlyState wraps the same flow for readers.
    stateFlow = R8.O_2.a(InitialPlaybackState.INSTANCE);
    readOnlyState = new R8.J_2(stateFlow);

    Q0.a_2 scope = W_2.h(this);
    V8.e_2 defaultDispatcher = O8.H_2.a;
    l0 mainDispatcher = T8.n_2.a;
    O8.v_2 handlerKey = O8.v_2.a;
    ExceptionHandlerElement handler = new ExceptionHandlerElement(handlerKey, 1);
    O8.z_2.w(
      scope,
      l7.z_2.v(mainDispatcher, handler),
      null,
      new PlaybackStateObserver(this, null),
      2);
  }

  /**
   * Releases the controller passed to the constructor, so this view model owns it and nothing may
   * use it after d().
   */
  @Override
  public final void d() {
    controller.release();
  }
}
