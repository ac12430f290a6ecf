/*
 * Holds a top user's name and picture and makes them Parcelable. The Parcel constructor reads both
 * strings in the order writeToParcel writes them, name first.
 */
package app.ui.model

import android.os.Parcel
import android.os.Parcelable

data class AchievementTopUserInfoUI(val name: String, val picture: String) : Parcelable {

    /**
     * Placeholder with both strings empty.
     */
    constructor() : this("", "")

    /**
     * readString()!! throws if a null was written; writeToParcel only writes these non-null
     * properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(picture)
    }

    companion object CREATOR : Parcelable.Creator<AchievementTopUserInfoUI> {
        override fun createFromParcel(parcel: Parcel): AchievementTopUserInfoUI {
            return AchievementTopUserInfoUI(parcel)
        }

        override fun newArray(size: Int): Array<AchievementTopUserInfoUI?> {
            return arrayOfNulls(size)
        }
    }

}
