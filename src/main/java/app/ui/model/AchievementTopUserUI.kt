/*
 * Pairs two ratings with a nested AchievementTopUserInfoUI and makes the whole thing Parcelable.
 * Parcel order is maxRating, rating, then the nested name and picture.
 */
package app.ui.model

import android.os.Parcel
import android.os.Parcelable

data class AchievementTopUserUI(val maxRating: Int, val rating: Int,
                                val rewardTopUserInfoNet: AchievementTopUserInfoUI) : Parcelable {

    /**
     * Placeholder with both ratings at -1 and empty user info.
     */
    constructor() : this(-1, -1, AchievementTopUserInfoUI("", ""))

    /**
     * The nested object is read in place with createFromParcel, matching writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        AchievementTopUserInfoUI.createFromParcel(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(maxRating)
        parcel.writeInt(rating)
        // Writing the nested fields directly, not via writeParcelable, adds no class name, so the
        // reader must call createFromParcel at this exact position.
        rewardTopUserInfoNet.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AchievementTopUserUI> {
        override fun createFromParcel(parcel: Parcel): AchievementTopUserUI {
            return AchievementTopUserUI(parcel)
        }

        override fun newArray(size: Int): Array<AchievementTopUserUI?> {
            return arrayOfNulls(size)
        }
    }

}
