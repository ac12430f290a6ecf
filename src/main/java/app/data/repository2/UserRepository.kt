package app.data.repository2

import app.data.dao.RunDao2
import app.db.entity.UserEntity
import app.db.entity.UserPhysicalInfoEntity
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserRepository @Inject constructor(
    private val userDao: RunDao2
) {
    suspend fun insertUser(user: UserEntity) {
        userDao.insertRun(user)
    }

    /**
     * The update runs only when all five fields are set. If any one is null, nothing is written
     * and no error is raised.
     */
    suspend fun updatePhysicalInfo(physicalInfo: UserPhysicalInfoEntity) {
        if (physicalInfo.age != null && physicalInfo.height != null &&
            physicalInfo.sex != null && physicalInfo.wayOfLife != null &&
            physicalInfo.weight != null) {
            userDao.updateProgress(
                age = physicalInfo.age!!,
                height = physicalInfo.height!!,
                sex = physicalInfo.sex!!,
                wayOfLife = physicalInfo.wayOfLife!!,
                weight = physicalInfo.weight!!
            )
        }
    }
}
