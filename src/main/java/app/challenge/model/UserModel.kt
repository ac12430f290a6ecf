package app.challenge.model

/**
 * Physical data may be absent entirely; topics is never null, though possibly empty.
 */
data class UserModel(
    val id: Int,
    val general: UserGeneralInfoModel,
    val physical: UserPhysicalInfoModel?,
    // Группы, в которые входит пользователь
    val topics: List<String>,
)
