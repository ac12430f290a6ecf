package app.challenge.model

/**
 * Status is a raw nullable Int matching ChallengeStatus.value, where null matches NONE. The limits
 * lessResult, greaterResult and singleResult are each nullable, so any of them may be absent, and
 * endDate may be null while startDate is always set.
 */
data class ChallengeInfoModel(
    val id: Int,
    // Фоновое изображение конкурса
    val challengeImage: String?,
    // Название конкурса
    val title: String,
    // Описание конкурса
    val description: String?,
    // Дата старта конкурса
    val startDate: Long,
    // Дата окончания конкурса
    val endDate: Long?,
    // Текущий конкурс или завершенный
    val isRunningChallenge: Boolean,
    //  Разрешена ли загрузка изображений для конкурса
    val isImageAllowed: Boolean,
    //  Фотографии конкурса
    val images: List<ChallengePhotoModel>?,
    // Список параметров прогресса конкурса
    val progress: List<ChallengeProgressParameterModel>?,
    // Тип вводимых данных для этого конкурса
    val inputParameterType: GoalValueType,
    // Является ли конкурс индивидуальным
    val isIndividual: Boolean,
    // Статус текущего конкурса
    val status: Int?,
    // Приз за этот конкурс
    val reward: ChallengeRewardModel?,
    // Предельное значение для проверки условий выигрыша (не больше)
    val lessResult: Int?,
    // Предельное значение для проверки условий выигрыша (не меньше)
    val greaterResult: Int?,
    // Предельное значение для однократной проверки условий выигрыша
    val singleResult: Float?,
    // Нужно ли выкладывать скриншот, чтобы участвовать в конкурсе
    val isShareImageCondition: Boolean,
    // Удалось ли пользователю выложить скриншот
    val isShareDone : Boolean,
    // Текст описания, который будет в сообщении пользователю
    val shareDescription: String?,
    // Количество пробежек
    val runsCount: Int
)
