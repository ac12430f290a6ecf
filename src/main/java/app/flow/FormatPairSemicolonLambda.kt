/*
 * Builds the same comma-separated latitude,longitude string with a trailing semicolon as
 * FORMAT_PAIR_LAMBDA.
 */
package app.flow

import app.challenge.model.LocationCheckpointModel

internal val FORMAT_PAIR_SEMICOLON_LAMBDA = { it: LocationCheckpointModel -> "${it.latitude},${it.longitude};" }
