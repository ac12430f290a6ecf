/*
 * Records rate events through RateDao, inserting one RateEntity per call.
 */
package app.data.repository2

import app.data.dao.RateDao
import app.db.entity.RateEntity
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RateRepository @Inject constructor(
    val rateDao: RateDao
) {
    suspend fun recordRate(rated: Boolean) {
        // The time reuses the DAO's last rate time and falls back to the current clock only when
        // that is null.
        rateDao.insert(
            RateEntity(
                time = rateDao.getLastRateTime() ?: System.currentTimeMillis(),
                hasReview = rated
            )
        )
    }

    suspend fun recordRateAt(timestamp: Long) {
        rateDao.insert(RateEntity(time = timestamp))
    }
}
