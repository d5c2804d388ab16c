// Stand-in for an unidentified library class that SwitchRunnable's branch 1 hands, with its
// TextView, to a coroutine (TextViewUpdateTask); nothing in the app creates it.
package text;

public class TextViewController {
}
