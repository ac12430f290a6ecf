/*
 * Holds a support question, its answer text and an expanded flag, and makes them Parcelable. The
 * answer is a CharSequence, so it goes through TextUtils, which keeps parcelable span styling that
 * a plain string write would drop. isExpanded is a var exposed as a Java field, so it can be
 * toggled in place.
 */
package app.ui.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

data class SupportCategoryUI(
    @JvmField
    val question: String,
    val answer: CharSequence,
    @JvmField
    var isExpanded: Boolean = false
): Parcelable {
    /**
     * Reads question, then the styled answer via CHAR_SEQUENCE_CREATOR, then the expanded flag,
     * matching writeToParcel's order.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0) {
    }

    /**
     * For answers read from untyped pairs (FaqContent); the answer must be a CharSequence.
     */
    constructor(question: String, answer: Any?) : this(question, answer as CharSequence)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(question)
        // Writes the text together with its span data, in the layout CHAR_SEQUENCE_CREATOR expects
        // when reading.
        TextUtils.writeToParcel(answer, parcel, 0)
        // Expanded state travels as 1 or 0, so it survives the Parcel round trip.
        parcel.writeInt(if (isExpanded) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SupportCategoryUI> {
        override fun createFromParcel(parcel: Parcel): SupportCategoryUI {
            return SupportCategoryUI(parcel)
        }

        override fun newArray(size: Int): Array<SupportCategoryUI?> {
            return arrayOfNulls(size)
        }
    }
}
