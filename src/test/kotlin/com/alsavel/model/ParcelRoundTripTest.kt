/*
 * Checks that Parcelable model types come back equal after being written to a Parcel and read from
 * it again. Some go directly through their CREATOR, others wrapped in a Bundle the way navigation
 * arguments are. roundTrip does the write, the rewind and the read, and recycles the Parcel even
 * when reading throws.
 */
package com.alsavel.model

import android.app.Application
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Navigation arguments and schema parts survive the Parcel that a Bundle writes them to. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ParcelRoundTripTest {
    private fun <T : Parcelable> roundTrip(value: T, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, 0)
            // Writing leaves the position at the end of the data. Without rewinding,
            // createFromParcel would start reading past everything that was written.
            parcel.setDataPosition(0)
            return creator.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    @Test
    fun detailsStateSurvivesABundle() {
        val state = DetailsState("EMERG", "42", "تم إرسال الطلب", 7, "home")
        val bundle = Bundle().apply { putParcelable("detailsState", state) }
        val parcel = Parcel.obtain()
        bundle.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        // The class loader lets the Bundle find DetailsState's creator when it unparcels the
        // entry.
        val read = parcel.readBundle(DetailsState::class.java.classLoader)!!
        parcel.recycle()
        @Suppress("DEPRECATION")
        assertEquals(state, read.getParcelable<DetailsState>("detailsState"))
    }

    @Test
    fun optionsListKeepsItsListAndMapParts() {
        val items = listOf(OptionItem("A", "a", true), OptionItem("B", "b"))
        // One OptionsList holds only a list and one holds only a map, with an empty list among the
        // map's values, so each branch is both written and read.
        assertEquals(OptionsList(list = items), roundTrip(OptionsList(list = items), OptionsList.CREATOR))
        val keyed = OptionsList(map = mapOf("north" to items, "south" to emptyList()))
        assertEquals(keyed, roundTrip(keyed, OptionsList.CREATOR))
    }

    @Test
    fun categoriesKeepTheirItems() {
        val categories = Categories().apply { add(Category("1", "طوارئ", translations = linkedMapOf("طوارئ" to "Emergency"))); add(Category("2", "حوادث")) }
        // Categories are compared through toList(), which checks the items and their order.
        assertEquals(categories.toList(), roundTrip(categories, Categories.CREATOR).toList())
    }

    @Test
    fun allowedValuesKeepsANullListApartFromItsMap() {
        // A map-only value and a list-only value are tried separately, so a list that was null
        // must still be null after reading.
        val map = AllowedValues(map = mapOf("images" to listOf("jpg", "png")))
        assertEquals(map, roundTrip(map, AllowedValues.CREATOR))
        val list = AllowedValues(list = listOf("pdf"))
        assertEquals(list, roundTrip(list, AllowedValues.CREATOR))
    }
}
