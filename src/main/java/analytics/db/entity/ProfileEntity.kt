/*
 * Mutable record of an int ownId and a key-sorted map whose values may be null.
 */
package analytics.db.entity

import java.util.SortedMap

data class ProfileEntity(
    @JvmField
    var ownId: Int = 0,
    @JvmField
    var profileMap: SortedMap<String, String?>? = null
) {
    // Equality depends on the map only, not on ownId
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ProfileEntity
        // Two null maps are equal; otherwise the entry pairs are compared, null values included.
        return profileMap == other.profileMap
    }

    /**
     * The hash uses only the map, so it agrees with equals; a null map hashes to 0.
     */
    override fun hashCode(): Int = profileMap?.hashCode() ?: 0
}
