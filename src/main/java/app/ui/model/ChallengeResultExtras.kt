/*
 * Carries a challenge result's id, title, status and reward between Android components as a
 * Parcelable; writeToParcel and the Parcel constructor must handle fields in the same order.
 */
package app.ui.model

import android.os.Parcel
import android.os.Parcelable

data class ChallengeResultExtras(
    val challengeId: Int,
    val title: String?,
    val statusUI: ParticipationStatus,
    val reward: ChallengeRewardUI?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        ParticipationStatus.valueOf(parcel.readString()!!),
        parcel.readParcelable(ChallengeResultExtras::class.java.classLoader)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(challengeId)
            writeString(title)
            writeString(statusUI.name)
            writeParcelable(reward, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChallengeResultExtras> {
            override fun createFromParcel(parcel: Parcel): ChallengeResultExtras {
                return ChallengeResultExtras(parcel)
            }

            override fun newArray(size: Int): Array<ChallengeResultExtras?> {
                return arrayOfNulls(size)
            }
        }
    }
}
