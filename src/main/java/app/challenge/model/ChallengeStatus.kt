/*
 * Maps challenge statuses to integer codes, with NONE mapped to null; ordinals never equal these
 * codes.
 */
package app.challenge.model

enum class ChallengeStatus(val value: Int?) {
    MY_CHALLENGES(1),
    FAILED(5),
    SUCCESS(4),
    PENDING(2),
    NONE(null),
    MODERATION(3);

    companion object
}
