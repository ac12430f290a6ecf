package app.data.repository2

import app.data.dao.RunDao2
import app.db.entity.UserEntity
import app.db.entity.UserPhysicalInfoEntity
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserRepository @Inject constructor(
    val userDao: RunDao2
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

    /** Stores the user, replacing the stored one (insertUser). */
    suspend fun saveUser(user: UserEntity) = insertUser(user)

    /** Stores the physical part of the user once all of it is set (updatePhysicalInfo). */
    suspend fun savePhysicalInfo(physicalInfo: UserPhysicalInfoEntity) = updatePhysicalInfo(physicalInfo)
}

/**
 * RunDao2.updateProgress under the names of the columns it writes, in the order of UserDaoImpl:
 * age, height, sex, way of life, weight.
 */
private suspend fun RunDao2.updateProgress(age: Int, height: Int, sex: Int, wayOfLife: Int, weight: Int) =
    updateProgress(age, height, sex, wayOfLife, weight)
