// Stand-in for an R8-merged library class (R8's name L2.l): y is WorkManager's
// WorkLauncher.stopWork(token, reason), b the LiveData that CameraX's LiveDataObservable holds
// privately. Nothing in the app creates it.
package L2;

import androidx.work.impl.StartStopToken;
import androidx.work.impl.WorkLauncher;

public class l {
    public final WorkLauncher launcher;
    public final Object b;

    public l(WorkLauncher launcher, Object b) {
        this.launcher = launcher;
        this.b = b;
    }

    public void y(StartStopToken token, int reason) {
        launcher.stopWork(token, reason);
    }
}
