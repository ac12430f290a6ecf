/*
 * Holds one achievement stage's picture and completion flag and makes it Parcelable. The Parcel
 * constructor must read fields in the order writeToParcel writes them: picture string, then
 * completion int.
 */
package app.ui.model

import android.os.Parcel
import android.os.Parcelable

data class AchievementStageUI(val picture: String, val isCompleted: Boolean) : Parcelable {

    /**
     * Placeholder with an empty picture, not completed.
     */
    constructor() : this("", false)

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(picture)
        // Booleans travel as 1 or 0; the constructor treats any non-zero int as true.
        parcel.writeInt(if (isCompleted) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<AchievementStageUI> {
        override fun createFromParcel(parcel: Parcel): AchievementStageUI {
            return AchievementStageUI(parcel)
        }

        override fun newArray(size: Int): Array<AchievementStageUI?> {
            return arrayOfNulls(size)
        }
    }

}
