/*
 * Formats a checkpoint as latitude and longitude joined by a comma, ending with a semicolon.
 */
package app.flow

import app.challenge.model.LocationCheckpointModel

internal val FORMAT_PAIR_LAMBDA = { it: LocationCheckpointModel -> "${it.latitude},${it.longitude};" }
