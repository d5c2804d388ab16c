// Stand-in for WorkManager's Processor (R8's name D2.f_2), whose lock k and outer listeners j are
// private; nothing in the app creates it.
package D2;

import java.util.ArrayList;
import java.util.List;

public class f_2 {
    public final Object k = new Object();
    public final List<c_2> j = new ArrayList<>();
}
