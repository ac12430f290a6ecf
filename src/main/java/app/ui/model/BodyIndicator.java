/*
 * Body measurements, each with a display label, unit, allowed range and starting value.
 */
package app.ui.model;

/**
 * Группировка данных о физических параметрах человека
 */
public enum BodyIndicator {
    AGE_INDICATOR(0,"Возраст", "лет",16,90,25),
    WEIGHT_INDICATOR(1,"Вес", "кг",35,150,65),
    HEIGHT_INDICATOR(2,"Рост", "см",75,240,175)
    ;
    public final String label;
    public final String unit;
    public final int    max;
    public final int    min;
    public final int    defaultValue;

    /**
     * Arguments come as min before max: age gets min 16, max 90 and default 25, and each default
     * lies inside its range.
     */
    BodyIndicator(int position, String label, String unit, int min, int max, int defaultValue) {
        this.label        = label;
        this.unit         = unit;
        this.min          = min;
        this.max          = max;
        this.defaultValue = defaultValue;
    }
}
