/*
 * Carries one run's route, totals, photos and flags, and makes it Parcelable. Each optional id is
 * written as a presence flag then the value, and each list as a count then that many parcelables.
 * The Parcel constructor replays writeToParcel's order exactly, so both must change together.
 * equals is replaced by a looser field comparison.
 */
package app.ui.model

import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class RunUI(
    val id: Int?,
    val netId: Int? = null,
    val challengeId: Int? = null,
    val polyline: List<Location>,
    val averageSpeed: Float,
    val distance: Float,
    val time: Int,
    var isRunning: Boolean,
    val startTime: Long,
    val calories: Float,
    val images: List<RunPhotoUI> = emptyList(),
    val isValid: Boolean
) : AbstractSection(), Parcelable {

    /**
     * For example, id=5 and netId=null are written as 1, 5, 0; reading sees flag 1, takes 5, then
     * flag 0 and yields null without reading a value.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        ArrayList<Location>().apply {
            // The count comes first so the reader knows how many Location entries follow.
            val size = parcel.readInt()
            repeat(size) {
                // The class loader resolves the parcelable type by name; !! fails if a null
                // element was written, which writeToParcel never does for these non-null lists.
                add(parcel.readParcelable(RunUI::class.java.classLoader)!!)
            }
        },
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readLong(),
        parcel.readFloat(),
        ArrayList<RunPhotoUI>().apply {
            val size = parcel.readInt()
            repeat(size) {
                // The same loader resolves RunPhotoUI, which sits in this package.
                add(parcel.readParcelable(RunUI::class.java.classLoader)!!)
            }
        },
        parcel.readInt() != 0
    )

    // netId is ignored and lists are compared by size only
    override fun equals(other: Any?): Boolean {
        // Floats are compared with ==, so a NaN averageSpeed, distance or calories makes a run
        // unequal even to itself; isRunning is var, so toggling it breaks equality with an earlier
        // copy.
        return other is RunUI && id == other.id && challengeId == other.challengeId &&
                polyline.size == other.polyline.size && averageSpeed == other.averageSpeed &&
                distance == other.distance && time == other.time && isRunning == other.isRunning &&
                startTime == other.startTime && calories == other.calories &&
                images.size == other.images.size && isValid == other.isValid
    }

    /**
     * This order is the wire format; a new field needs its read at the same position in the Parcel
     * constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 1 or 0 flag precedes each nullable id, since readInt alone cannot express null.
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        if (netId != null) {
            parcel.writeInt(1)
            parcel.writeInt(netId)
        } else {
            parcel.writeInt(0)
        }
        if (challengeId != null) {
            parcel.writeInt(1)
            parcel.writeInt(challengeId)
        } else {
            parcel.writeInt(0)
        }
        // Count before the elements, read back as size in the constructor.
        parcel.writeInt(polyline.size)
        polyline.forEach {
            parcel.writeParcelable(it, flags)
        }
        parcel.writeFloat(averageSpeed)
        parcel.writeFloat(distance)
        parcel.writeInt(time)
        parcel.writeInt(if (isRunning) 1 else 0)
        parcel.writeLong(startTime)
        parcel.writeFloat(calories)
        parcel.writeInt(images.size)
        images.forEach {
            parcel.writeParcelable(it, flags)
        }
        // Last field written, so it is the last value read in the constructor.
        parcel.writeInt(if (isValid) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RunUI> {
        override fun createFromParcel(parcel: Parcel): RunUI {
            return RunUI(parcel)
        }

        override fun newArray(size: Int): Array<RunUI?> {
            return arrayOfNulls(size)
        }
    }

}
