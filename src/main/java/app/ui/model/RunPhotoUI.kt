/*
 * Holds a photo url with an optional integer id, and writes both into a Parcel with a leading int
 * flag that marks whether the id is present.
 */
package app.ui.model

import android.os.Parcel
import android.os.Parcelable

data class RunPhotoUI(
        val id: Int?,
        val url: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes flag 1 and then the id when the id is present, or flag 0 alone when it is null.
        parcel.writeInt(id?.let { 1 } ?: 0)
        id?.let { parcel.writeInt(it) }
        parcel.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<RunPhotoUI> {
        override fun createFromParcel(parcel: Parcel): RunPhotoUI {
            return RunPhotoUI(
                if (parcel.readInt() != 0) {
                    parcel.readInt()
                } else null,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<RunPhotoUI?> {
            return arrayOfNulls(size)
        }
    }

}
