/*
 * Mutable record of an int ownId and a key-sorted string map.
 */
package analytics.db.entity

import java.util.SortedMap

data class MetaEntity(
    @JvmField
    var ownId: Int = 0,
    @JvmField
    var metaMap: SortedMap<String, String>? = null
) {
    // Equality depends on the map only, not on ownId
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as MetaEntity
        // Two null maps are equal; Map equality compares entries, not the map class.
        return metaMap == other.metaMap
    }

    /**
     * A null map hashes to 0, matching equals.
     */
    override fun hashCode(): Int = metaMap?.hashCode() ?: 0
}
