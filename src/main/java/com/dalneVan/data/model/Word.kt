/*
 * Word pair kept in the Room words table and passed between screens as a Parcelable. writeToParcel
 * writes id, English and Gujarati in that order, and createFromParcel must read them back in that
 * same order. A null string read back fails its not-null assertion.
 */
package com.dalneVan.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "words")
data class Word(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val english: String,
    val gujarati: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(english)
        parcel.writeString(gujarati)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Word> {
        override fun createFromParcel(parcel: Parcel) =
            Word(parcel.readInt(), parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<Word>(size)
    }
}
