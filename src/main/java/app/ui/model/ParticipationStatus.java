/*
 * Six participation states as enum constants, the first being NONE.
 */
package app.ui.model;

public enum ParticipationStatus {
    NONE, STATUS_PARTICIPANT, PENDING, FAILED, SUCCESSES, MODERATION
}
