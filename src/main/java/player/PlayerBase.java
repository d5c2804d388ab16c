package player;

import androidx.media3.common.BasePlayer;

/** R8's name for media3's BasePlayer, whose isCommandAvailable the player controls call. */
public abstract class PlayerBase extends BasePlayer {
}
