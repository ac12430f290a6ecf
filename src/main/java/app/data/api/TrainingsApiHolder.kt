/*
 * Wraps the TrainingApi used by this package's training lambdas.
 */
package app.data.api

import app.network.api.TrainingApi

class TrainingsApiHolder(val trainingsApi: TrainingApi)
