/*
 * Immutable pair of elapsed and total video time with value equality, used as the element of the
 * progress flow.
 */
package app.dorrinex;

/**
 * Data class to represent the current and total duration of the video.
 */
public final class ProgressData {

    public final long currentDuration;
    public final long totalDuration;

    public ProgressData(long currentDuration, long totalDuration) {
        this.totalDuration = totalDuration;
        this.currentDuration = currentDuration;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Equal only when both fields match, so a state flow comparing values by equals skips a
        // progress update that repeats the last one.
        return obj instanceof ProgressData && currentDuration == ((ProgressData) obj).currentDuration && totalDuration == ((ProgressData) obj).totalDuration;
    }

    @Override
    public final int hashCode() {
        // With current 2 and total 10, this gives 2 * 31 + 10 = 72.
        return Long.hashCode(totalDuration) + Long.hashCode(currentDuration) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ProgressData(currentDuration=");
        sb.append(currentDuration);
        sb.append(", totalDuration=");
        sb.append(totalDuration);
        return sb.append(")").toString();
    }
}
