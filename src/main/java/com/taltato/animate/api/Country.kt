/*
 * Carries a status and a country code that Moshi can read from JSON and that Android components
 * can pass around as a Parcelable.
 */
package com.taltato.animate.api

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Country(
    val status: String?,
    val countryCode: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeString(countryCode)
    }

    class CountryCreator : Parcelable.Creator<Country> {
        /**
         * Reads the two strings in the same order writeToParcel wrote them; changing the order on
         * either side would swap the fields.
         */
        override fun createFromParcel(source: Parcel): Country = Country(source.readString(), source.readString())
        override fun newArray(size: Int): Array<Country?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Country> = CountryCreator()
    }
}
