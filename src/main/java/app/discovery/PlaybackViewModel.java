package app.discovery;

import kotlinx.coroutines.MainCoroutineDispatcher;

import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModel;

import app.coroutines.ExceptionHandlerElement;
import app.player.PlayerController;

public final class PlaybackViewModel extends ViewModel {

  public final PlayerController controller;
  public final MutableStateFlow<PlaybackState> stateFlow;

  public final kotlinx.coroutines.flow.StateFlow<PlaybackState> readOnlyState;

  /** The screen's factory has no arguments: the view model makes its own player. */
  public PlaybackViewModel() {
    this(new PlayerController(appcontext.AppContextHolder.INSTANCE.get()));
  }

  public PlaybackViewModel(final PlayerController controller) {
    this.controller = controller;

    // Starts in InitialPlaybackState. readOnlyState wraps the same flow for readers.
    stateFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(InitialPlaybackState.INSTANCE);
    readOnlyState = kotlinx.coroutines.flow.FlowKt.asStateFlow(stateFlow);

    // The player's states move the clicker's state (LambdaHandler 5).
    controller.initPlayerDefaults(false, (kotlin.jvm.functions.Function1) new app.callbacks2.LambdaHandler(this, 5));

    kotlinx.coroutines.CoroutineScope scope = ViewModelKt.getViewModelScope(this);
    kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
    MainCoroutineDispatcher mainDispatcher = kotlinx.coroutines.Dispatchers.getMain();
    kotlinx.coroutines.CoroutineExceptionHandler.Key handlerKey = kotlinx.coroutines.CoroutineExceptionHandler.Key;
    ExceptionHandlerElement handler = new ExceptionHandlerElement(handlerKey, 1);
    coroutines.CoroutineDelays.launch(
      scope,
      mainDispatcher.plus(handler),
      null,
      new PlaybackStateObserver(this, null),
      2);
  }

  /**
   * Releases the controller passed to the constructor, so this view model owns it and nothing may
   * use it after onCleared().
   */
  @Override
  protected final void onCleared() {
    controller.release();
  }
}
