package app.challenge.model

/**
 * Fields are var, so a shared instance can be changed in place.
 */
data class ChallengeProgressParameterModel(
    // Максимальное значение цели по переменной
    var max: Float,
    // Сколько набрал прогресса конкретный пользователь
    var progress: Float,
    // Единица измерения переменной
    var units: MetricType
)
