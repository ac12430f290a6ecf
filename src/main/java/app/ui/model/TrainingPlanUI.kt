/*
 * Describes a training plan with defaults for every field and round-trips through a Parcel as an
 * int, two strings and an int flag.
 */
package app.ui.model

import android.os.Parcel
import android.os.Parcelable

data class TrainingPlanUI(
    val id: Int = -1,
    val banner: String = "",
    val file: String = "",
    val passed: Boolean = false
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(id)
            writeString(banner)
            writeString(file)
            // passed is stored as 1 or 0 and read back as true for any nonzero int.
            writeInt(if (passed) 1 else 0)
        }

    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TrainingPlanUI> {
            override fun createFromParcel(parcel: Parcel): TrainingPlanUI {
                return TrainingPlanUI(parcel)
            }

            override fun newArray(size: Int): Array<TrainingPlanUI?> {
                return arrayOfNulls(size)
            }
        }
    }
}
