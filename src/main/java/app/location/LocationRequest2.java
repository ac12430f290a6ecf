package app.location;

/**
 * Specifies the requirements for location updates using the
 * {@link app.map.MapController#requestLocationUpdates(LocationRequest2)} method.
 */
public final class LocationRequest2 {
    public final boolean waitForAccuracy;
    public final long fastestIntervalMillis;
    public final long intervalMillis;
    public final LocationPriority priority;

    /**
     * Each set bit of {@code defaultsMask} replaces an argument with its default:
     * 1 - waitForAccuracy, 2 - fastestIntervalMillis, 4 - intervalMillis, 8 - priority.
     */
    public LocationRequest2(boolean waitForAccuracy, long fastestIntervalMillis, long intervalMillis, LocationPriority priority, int defaultsMask) {
        // Default values: HIGH_ACCURACY, wait true, fastest 10000 ms and interval 5000 ms. For
        // example, a mask of 6 (2|4) keeps the given priority and wait flag but uses 10000 and
        // 5000. The fastest default ends up larger than the interval default.
        LocationPriority resolvedPriority = (defaultsMask & 8) != 0 ? LocationPriority.HIGH_ACCURACY : priority;
        boolean resolvedWait = (defaultsMask & 1) != 0 ? true : waitForAccuracy;
        long resolvedFastest = (defaultsMask & 2) != 0 ? 10000L : fastestIntervalMillis;
        long resolvedInterval = (defaultsMask & 4) != 0 ? 5000L : intervalMillis;
        this.waitForAccuracy = resolvedWait;
        this.fastestIntervalMillis = resolvedFastest;
        this.intervalMillis = resolvedInterval;
        this.priority = resolvedPriority;
    }
}
