package app.ui.model

/**
 * Fields declared with var (the result thresholds, share state and runsCount) are changed after
 * construction. endDate may be null, and progress and images may be null rather than empty.
 */
data class ChallengeUI(
    /**
     * Уникальный идентификатор Челленджа
     */
    val id: Int,
    /**
     * (img Челленджа) Ссылка на картинку
     */
    val challengeImage: String?,
    /**
     * (Название Челленджа)
     */
    val title: String,
    /**
     * (Полное описание Челленджа)
     */
    val description: String?,
    /**
     * (Дата начала Челленджа)
     */
    val startDate: Long,
    /**
     * (Дата окончания Челленджа)
     */
    val endDate: Long?,
    /**
     * Статус Челленджа
     */
    val challengeStatus: ParticipationStatus,
    /**
     * Возможность загрузки фото-результатов
     */
    val isImageAllowed: Boolean,
    val isRunningChallenge: Boolean,
    /**
     * Параметры Челленджа
     */
    val progress: List<ChallengeProgressParameterUI>?,
    /**
     * Фото-результаты Челленджа
     */
    val images: List<ChallengePhotoUI>?,
    /**
     * Тип вводного параметра
     */
    val inputParameterType: ChallengeType,
    /**
     * Группа/Индивидуальность Челленджа
     */
    val isIndividual: Boolean,
    /**
     * Подарок
     */
    val reward: ChallengeRewardUI?,

    var lessResult: Int?,
    var greaterResult: Int?,
    var singleResult: Int?,

    var isShareImageCondition: Boolean,
    var isShareDone: Boolean,
    var shareDescription: String?,

    var runsCount: Int
)
