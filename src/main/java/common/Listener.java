package common;

import org.jetbrains.annotations.Nullable;
import androidx.media3.common.util.ListenerSet;

/** R8's name for media3's ListenerSet.Event, taking any listener (null included). */
public interface Listener extends ListenerSet.Event<Object> {
    @Override
    void invoke(@Nullable Object listener);
}
