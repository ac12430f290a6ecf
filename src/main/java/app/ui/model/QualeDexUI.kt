/*
 * Holds a name, picture and updatedAt timestamp and makes them Parcelable. Parcel order is the
 * long, then name, then picture, and the constructor must read them back in that order.
 */
package app.ui.model

import android.os.Parcel
import android.os.Parcelable

data class QualeDexUI(val updatedAt: Long,
                                  val name: String,
                                  val picture: String): Parcelable {

    /**
     * Placeholder with updatedAt at -1 and empty strings.
     */
    constructor() : this(-1L, "", "")

    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeLong pairs with readLong; swapping either with an int call would shift every later
        // read.
        parcel.writeLong(updatedAt)
        parcel.writeString(name)
        parcel.writeString(picture)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QualeDexUI> {
        override fun createFromParcel(parcel: Parcel): QualeDexUI {
            return QualeDexUI(parcel)
        }

        override fun newArray(size: Int): Array<QualeDexUI?> {
            return arrayOfNulls(size)
        }
    }

}
