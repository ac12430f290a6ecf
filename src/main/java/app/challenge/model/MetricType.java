/*
 * Enumerates four metric kinds as plain constants with no extra behavior.
 */
package app.challenge.model;

public enum MetricType {
    DURATION,
    DISTANCE,
    GOAL,
    SPEED;
}
