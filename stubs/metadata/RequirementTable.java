package metadata;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for kotlin-metadata's VersionRequirementTable (R8's name RequirementTable), whose
 * constructor is private; nothing in the app creates it. It holds the requirements.
 */
public final class RequirementTable {
    public static final RequirementTable EMPTY = new RequirementTable(Collections.emptyList());

    public final List<?> requirements;

    public RequirementTable(List<?> requirements) {
        this.requirements = requirements;
    }
}
