/*
 * Four challenge kinds as enum constants, one of them NONE.
 */
package app.ui.model;

public enum ChallengeType {
    GOAL, SINGLE, TWO_VALUES, NONE
}
