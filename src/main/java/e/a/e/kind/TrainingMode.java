/*
 * Three training kinds, each carrying a fixed integer code, 0 to 2.
 */
package e.a.e.kind;

public enum TrainingMode {
    TRAINING(0),
    TRAINING_PLAN(1),
    RECIPE(2);
    public final int code;

    private TrainingMode(int code) {
        this.code = code;
    }
}
