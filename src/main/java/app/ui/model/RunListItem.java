/*
 * Immutable summary of one run for a list, compared and hashed on all four fields.
 */
package app.ui.model;

public final class RunListItem {

    public RunListItem(int runId, long startTime, double totalDistance, boolean isSynced) {
        this.runId = runId;
        this.startTime = startTime;
        this.totalDistance = totalDistance;
        this.isSynced = isSynced;
    }

    public final int runId;
    public final long startTime;
    public final double totalDistance;
    public final boolean isSynced;

    @Override
    public String toString() {
        return "RunListItemUI(runId=" + runId + ", startTime=" + startTime + ", totalDistance=" + totalDistance + ", isSynced=" + isSynced + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RunListItem)) return false;
        RunListItem that = (RunListItem) other;
        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, matching
        // the Double-based hash below.
        return this.runId == that.runId && this.startTime == that.startTime && Double.compare(this.totalDistance, that.totalDistance) == 0 && this.isSynced == that.isSynced;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier hash: runId 1, startTime 0, totalDistance 0.0 and isSynced true
        // give 1, 31, 961, then 29792.
        int result = runId;
        result = 31 * result + Long.valueOf(startTime).hashCode();
        result = 31 * result + Double.valueOf(totalDistance).hashCode();
        result = 31 * result + (isSynced ? 1 : 0);
        return result;
    }

}
