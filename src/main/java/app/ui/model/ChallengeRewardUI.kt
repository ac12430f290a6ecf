/*
 * Describes a challenge reward and flattens it into a Parcel as six strings, which the Parcel
 * constructor reads back in the exact order writeToParcel writes them.
 */
package app.ui.model

import android.os.Parcel
import android.os.Parcelable

data class ChallengeRewardUI(
    val description: String,
    val url: String?,
    val promoCodesFallback: String?,
    val promoCode: String?,
    val image: String?,
    val achievementImage: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Reordering these writes without the same change in the constructor shifts every
            // later field into the wrong property.
            writeString(description)
            writeString(url)
            writeString(promoCodesFallback)
            writeString(promoCode)
            writeString(image)
            writeString(achievementImage)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChallengeRewardUI> {
            override fun createFromParcel(parcel: Parcel): ChallengeRewardUI {
                return ChallengeRewardUI(parcel)
            }

            override fun newArray(size: Int): Array<ChallengeRewardUI?> {
                return arrayOfNulls(size)
            }
        }
    }
}
