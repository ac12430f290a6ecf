/*
 * Lists four location priority levels, each carrying a fixed int code in its value field.
 */
package app.location;

public enum LocationPriority {
    HIGH_ACCURACY(100),
    BALANCED_POWER_ACCURACY(102),
    LOW_POWER(104),
    NO_POWER(105);

    public final int value;

    LocationPriority(int value) {
        this.value = value;
    }
}
