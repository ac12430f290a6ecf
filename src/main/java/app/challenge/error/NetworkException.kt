/*
 * Exception whose message falls back to a fixed text when none is given.
 */
package app.challenge.error

class NetworkException(override val message: String = "network error occurred") : Exception(message)
