/*
 * Map object identified only by its id: instances with the same id, including two nulls, are equal
 * and hash alike.
 */
package app.map

class MapObjectImpl(val id: String?) : MapObject {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    return other is MapObjectImpl && id == other.id
  }

  override fun hashCode(): Int {
    return id?.hashCode() ?: 0
  }

  override fun toString(): String {
    return "MapObjectImpl(id=$id)"
  }
}
