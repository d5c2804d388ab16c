package input;

import androidx.core.view.inputmethod.InputContentInfoCompat;
import inputcontent.ContentInfoImpl;

/** R8's name for androidx.core's InputContentInfoCompat; impl is its implementation, reached through the public methods. */
public final class ContentInfoWrapper {
    private final InputContentInfoCompat info;

    public ContentInfoWrapper(InputContentInfoCompat info) {
        this.info = info;
    }

    public ContentInfoImpl getImpl() {
        return new ContentInfoImpl(info);
    }
}
