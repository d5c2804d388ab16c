/*
 * Playback state after loading, carrying whether the player is playing; equality is by that flag
 * alone.
 */
package app.discovery;

public final class PlaybackLoaded extends PlaybackState {

  public final boolean isPlaying;

  public PlaybackLoaded(boolean isPlaying) {
    this.isPlaying = isPlaying;
  }

  @Override
  public boolean equals(final Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof PlaybackLoaded)) {
      return false;
    } else {
      final PlaybackLoaded that = ((PlaybackLoaded) other);

      return this.isPlaying == that.isPlaying;
    }
  }

  @Override
  public int hashCode() {
    int hash = 0;
    // Gives 1231 when playing and 1237 when not.
    hash = Boolean.hashCode(isPlaying);
    return hash;
  }

  @Override
  public String toString() {
    return "Loaded(" + "isPlaying=" + isPlaying + ")";
  }
}
