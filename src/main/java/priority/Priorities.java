package priority;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.util.PriorityMapping;

/** R8's name for datatransport's PriorityMapping (fromValue = valueOf). */
public final class Priorities {
    private Priorities() {
    }

    public static Priority fromValue(int value) {
        return PriorityMapping.valueOf(value);
    }
}
