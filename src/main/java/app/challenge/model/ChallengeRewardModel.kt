package app.challenge.model

/**
 * Only description is required; every promo code, link and image field may be null.
 */
data class ChallengeRewardModel(
    // Краткое описание приза
    val description: String,
    val url: String?,
    // Запасные промокоды
    val promoCodesFallback: String?,
    // Промокод
    val promoCode: String?,
    val image: String?,
    val achievementImage: String?,
)
