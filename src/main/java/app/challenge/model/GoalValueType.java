/*
 * Enumerates six goal value kinds as plain constants without fields.
 */
package app.challenge.model;

public enum GoalValueType {
    GOAL,
    SINGLE,
    TWO_VALUES,
    NONE,
    FIRST_VALUE,
    SECOND_VALUE;
}
