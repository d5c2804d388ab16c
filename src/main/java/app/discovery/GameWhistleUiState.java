/*
 * Immutable pair of whistle frequency and playing flag, with value equality so state flows can
 * compare successive states.
 */
package app.discovery;

public final class GameWhistleUiState {

  public final int frequency;
  public final boolean playing;

  public GameWhistleUiState(int frequency, boolean playing) {
    this.frequency = frequency;
    this.playing = playing;
  }

  /**
   * Each set bit keeps the old field: bit 1 keeps frequency, bit 2 keeps playing. With copy (6000,
   * true), frequency 4500 and mask 2 the result is (4500, true).
   */
  public static GameWhistleUiState copy(GameWhistleUiState copy, int frequency, boolean playing, int _handle_mask) {
    int frequency_ = (_handle_mask & 1) != 0 ? copy.frequency : frequency;
    boolean playing_ = (_handle_mask & 2) != 0 ? copy.playing : playing;
    return new GameWhistleUiState(frequency_, playing_);
  }

  @Override
  public boolean equals(final Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof GameWhistleUiState)) {
      return false;
    } else {
      final GameWhistleUiState that = ((GameWhistleUiState) other);

      int a = this.frequency;
      int b = that.frequency;
      if (a != b) {
        return false;
      }
      return this.playing == that.playing;
    }
  }

  @Override
  public int hashCode() {
    int hash = 0;
    hash = frequency;
    // For (6000, false): 31 * 6000 + 1237 = 187237, since Boolean.hashCode(false) is 1237.
    hash = 31 * hash + Boolean.hashCode(playing);
    return hash;
  }

  @Override
  public String toString() {
    return "GameWhistleUiState(" + "hz=" + frequency + ", " + "isPlaying=" + playing + ")";
  }

}
