/*
 * Wraps one InputContentInfoCompat and forwards each call to it: the permission request, the
 * platform object via unwrap, the description, the content URI and the link URI.
 */
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;
import androidx.core.view.inputmethod.InputContentInfoCompat;

/** R8's name for InputContentInfoCompat's implementation (getInputContentInfo = unwrap); forwards to InputContentInfoCompat. */
public final class ContentInfoImpl {
    private final InputContentInfoCompat info;

    public ContentInfoImpl(InputContentInfoCompat info) {
        this.info = info;
    }

    public void requestPermission() {
        info.requestPermission();
    }

    /**
     * Typed as Object because unwrap itself returns an untyped platform object.
     */
    public Object getInputContentInfo() {
        return info.unwrap();
    }

    public ClipDescription getDescription() {
        return info.getDescription();
    }

    public Uri getContentUri() {
        return info.getContentUri();
    }

    public Uri getLinkUri() {
        return info.getLinkUri();
    }
}
