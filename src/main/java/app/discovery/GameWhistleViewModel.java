package app.discovery;

import O8.l0;
import O8.q0;

import R8.Z_2;

import androidx.lifecycle.W_2;
import androidx.lifecycle.b0_2;

import app.coroutines.ExceptionHandlerElement;

import com.github.nisrulz.zentone.ZenTone;

public final class GameWhistleViewModel extends b0_2 {

  public final Z_2 mutableState;
  public final R8.J_2 state;
  public final ZenTone tone;

  public GameWhistleViewModel() {
    // Initial state is frequency 6000 and not playing.
    mutableState = R8.O_2.a(new GameWhistleUiState(6000, false));
    state = new R8.J_2(mutableState);
    tone = new ZenTone(0, 0, 0, 7, null);

    Q0.a_2 scope = W_2.h(this);
    V8.e_2 defaultDispatcher = O8.H_2.a;
    l0 mainDispatcher = T8.n_2.a;
    q0 supervisor = O8.z_2.d();
    o7.i_2 context = l7.z_2.v(mainDispatcher, supervisor);
    O8.v_2 handlerKey = O8.v_2.a;
    // The context joins mainDispatcher, a supervisor job and an ExceptionHandlerElement before
    // GameWhistleStateObserver is started.
    O8.z_2.w(
        scope,
        context.j(new ExceptionHandlerElement(handlerKey, 3)),
        null,
        new GameWhistleStateObserver(this, null),
        2);
  }

}
