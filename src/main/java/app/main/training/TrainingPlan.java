/*
 * Lists the selectable training plans, each with a short string code; NONE has an empty code.
 */
package app.main.training;

public enum TrainingPlan {
    NONE(""),
    TRAINING_PLAN_4_2("4km2"),
    TRAINING_PLAN_4_4("4km4"),
    TRAINING_PLAN_10_2("10km2"),
    TRAINING_PLAN_10_4("10km4");
    
    public final String code;

    private TrainingPlan(String str) {
        this.code = str;
    }
}
