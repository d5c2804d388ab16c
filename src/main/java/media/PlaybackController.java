package media;

import androidx.media3.common.Player;

/** R8's name for media3's Player, the type of the player controls' player. */
public interface PlaybackController extends Player {
}
