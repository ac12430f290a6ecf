/*
 * Wraps the training plan API; both training plan requests read it from here.
 */
package app.data.api

import app.network.api.TrainingPlanApi

class TrainingPlanApiHolder(
    val trainingPlanApi: TrainingPlanApi
)
