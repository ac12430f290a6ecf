/*
 * Bundles one Android Location with optional speed, distance, altitude and time, and writes it
 * into a Parcel so it can be passed between Android components. writeToParcel and
 * CREATOR.createFromParcel must agree on field order: each nullable field is preceded by an int
 * flag, 1 when present and 0 when absent.
 */
package app.ui.model

import android.location.Location
import android.os.Parcel
import android.os.Parcelable

data class LocationCheckpointUI(
        val speed: Float?,
        val distance: Float?,
        val altitude: Double?,
        val location: Location,
        val time: Int?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // A null field writes only the flag 0 and no value, so the reader must check the flag
            // before reading the next value.
            if (speed != null) {
                writeInt(1)
                writeFloat(speed)
            } else writeInt(0)

            if (distance != null) {
                writeInt(1)
                writeFloat(distance)
            } else writeInt(0)

            if (altitude != null) {
                writeInt(1)
                writeDouble(altitude)
            } else writeInt(0)

            writeParcelable(location, flags)

            if (time != null) {
                writeInt(1)
                writeInt(time)
            } else writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<LocationCheckpointUI> {
        override fun createFromParcel(parcel: Parcel): LocationCheckpointUI {
            // Fields are read in the exact order they were written; location is asserted non-null,
            // so a parcel without it throws.
            return LocationCheckpointUI(
                    if (parcel.readInt() != 0) parcel.readFloat() else null,
                    if (parcel.readInt() != 0) parcel.readFloat() else null,
                    if (parcel.readInt() != 0) parcel.readDouble() else null,
                    parcel.readParcelable<Location>(LocationCheckpointUI::class.java.classLoader)!!,
                    if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<LocationCheckpointUI?> {
            return arrayOfNulls(size)
        }
    }

}
