/*
 * View model that owns the whistle's state flow and its ZenTone. It exposes a read-only view of
 * the state and starts a GameWhistleStateObserver in its own scope on the main dispatcher; that
 * observer and the seek bar listener share mutableState.
 */
package app.discovery;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CompletableJob;

import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModel;

import app.coroutines.ExceptionHandlerElement;

import com.github.nisrulz.zentone.ZenTone;

public final class GameWhistleViewModel extends ViewModel {

  public final MutableStateFlow<GameWhistleUiState> mutableState;
  public final kotlinx.coroutines.flow.StateFlow<GameWhistleUiState> state;
  public final ZenTone tone;

  public GameWhistleViewModel() {
    // The screen starts at 6000 with the tone off.
    mutableState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new GameWhistleUiState(6000, false));
    state = kotlinx.coroutines.flow.FlowKt.asStateFlow(mutableState);
    tone = new ZenTone();

    kotlinx.coroutines.CoroutineScope scope = ViewModelKt.getViewModelScope(this);
    CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
    CoroutineDispatcher mainDispatcher = kotlinx.coroutines.Dispatchers.getMain();
    // A SupervisorJob in the context keeps one failing child from cancelling the others started
    // under it.
    CompletableJob supervisor = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
    kotlin.coroutines.CoroutineContext context = mainDispatcher.plus(supervisor);
    kotlinx.coroutines.CoroutineExceptionHandler.Key handlerKey = kotlinx.coroutines.CoroutineExceptionHandler.Key;
    // The observer runs on the main dispatcher with the exception handler element added to the
    // context.
    coroutines.CoroutineDelays.launch(
        scope,
        context.plus(new ExceptionHandlerElement(handlerKey, 3)),
        null,
        new GameWhistleStateObserver(this, null),
        2);
  }

}
