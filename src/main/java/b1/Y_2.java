package b1;

import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.PlayerMessage;

/**
 * R8's name for media3's PlayerMessage: a = getTarget(), d = getType(), e = getPayload(),
 * b = markAsProcessed. Wraps the message.
 */
public final class Y_2 {
    public final PlayerMessage message;
    public final Target a;
    public final int d;
    public final Object e;

    public Y_2(PlayerMessage message) {
        this.message = message;
        this.a = new Target(message.getTarget());
        this.d = message.getType();
        this.e = message.getPayload();
    }

    public void b(boolean isDelivered) {
        message.markAsProcessed(isDelivered);
    }

    /** R8's name for PlayerMessage.Target's handleMessage is d. */
    public static final class Target {
        private final PlayerMessage.Target target;

        Target(PlayerMessage.Target target) {
            this.target = target;
        }

        public void d(int messageType, Object payload) throws ExoPlaybackException {
            target.handleMessage(messageType, payload);
        }
    }
}
