/*
 * Wraps one required topic string, which has no default value.
 */
package app.account.net

data class ParticipantTopicNet(
    val topic: String
)
