/*
 * Holds one challenge's full data as immutable values. The nested classes group its conditions,
 * reward and progress stats, and the outer fields point to them. All three nested objects may be
 * null at the outer level.
 */
package app.account.net

data class ChallengeNet(
        val id: Int,
        val name: String,
        val description: String?,
        val startsAt: Long,
        val endsAt: Long?,
        val public: Boolean,
        val image: String?,
        val shareDescription: String?,
        val conditions: ChallengeConditionsNet?,
        val reward: ChallengeRewardNet?,
        val progress: ChallengeStatsNet?
) {

    /**
     * Challenge conditions; each nullable number can be absent on its own, while share and photo
     * are always set.
     */
    class ChallengeConditionsNet(
            val goal: Float?,
            val distance: Float?,
            val duration: Float?,
            val share: Boolean,
            val speed: Float?,
            val photo: Boolean,

            val result: Boolean?,
            val results: Boolean?,
            val runs: Int?
    )

    /**
     * Reward details; description, url and promoCodesFallback are non-null, the rest optional.
     */
    class ChallengeRewardNet(
            val description: String,
            val url: String,
            val promoCodesFallback: String,
            val promoCode: String?,
            val image: String?,
            val achievement: String?
    )

    /**
     * Photo reference whose id and url may both be null.
     */
    class ChallengePhotoNet(
            val id: Int?,
            val url: String?
    )

    /**
     * Progress stats; status and share are always present, and photos is a nullable list.
     */
    class ChallengeStatsNet(
            val status: Int,
            val goal: Float?,
            val participantGoal: Float?,
            val result: Float?,
            val distance: Float?,
            val duration: Float?,
            val share: Boolean,
            val speed: Float?,
            val photos: List<ChallengePhotoNet>?,
            val lessResult: Int?,
            val greaterResult: Int?,
            val runs: Int?
    )
}
