// Stand-in for an unidentified library suspend lambda that SwitchRunnable's branch 1 launches for a
// TextView and its controller; it holds the values given. Nothing in the app creates it.
package text;

import android.widget.TextView;

public class TextViewUpdateTask {
    public final TextViewController controller;
    public final TextView textView;
    public final Object completion;

    public TextViewUpdateTask(TextViewController controller, TextView textView, Object completion) {
        this.controller = controller;
        this.textView = textView;
        this.completion = completion;
    }
}
