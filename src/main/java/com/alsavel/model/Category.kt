/*
 * A category of services with its own translation table, read from JSON by Gson and passed through
 * a Parcel. The translations map is keyed by untranslated text. The two derived properties look up
 * the name, and each service's label and description, in that map and fall back to the original
 * text. writeToParcel and CREATOR move the fields in one fixed order, with counts ahead of the
 * service list and the map.
 */
package com.alsavel.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import kotlinx.parcelize.parcelableCreator

import com.google.gson.annotations.Expose

@Keep
data class Category(
    val id: String = "",
    val name: String = "",
    val logo: String = "",
    val description: String = "",
    val hasSubcats: Boolean = false,
    var services: List<Service> = emptyList(),
    val translations: LinkedHashMap<String, String> = LinkedHashMap(),
    @Expose(deserialize = false, serialize = false)
    var isSelected: Boolean = false
) : Parcelable {

    /**
     * Uses the name itself as the key: with translations {"Plumbing" to "Plomberie"} and name
     * "Plumbing" this gives "Plomberie", and with no entry it gives "Plumbing".
     */
    val nameTranslated: String
        get() = this.translations[this.name] ?: this.name

    val servicesWithTranslatedName: List<Service>
        get() {
            // Each service is copied, not changed in place; a null label or description with no
            // translation becomes an empty string.
            return this.services.map { service ->
                service.copy(
                    label = this.translations[service.label] ?: (service.label ?: ""),
                    description = this.translations[service.description] ?: (service.description ?: "")
                )
            }.toMutableList()
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.id)
        out.writeString(this.name)
        out.writeString(this.logo)
        out.writeString(this.description)
        out.writeInt(if (this.hasSubcats) 1 else 0)
        out.writeInt(this.services.size)
        for (service in this.services) {
            service.writeToParcel(out, flags)
        }
        // The map goes out as a count followed by key and value pairs in insertion order, which
        // the LinkedHashMap on the reading side keeps.
        out.writeInt(this.translations.size)
        for ((key, value) in this.translations) {
            out.writeString(key)
            out.writeString(value)
        }
        // Selection is carried through the parcel even though the field is marked as neither
        // serialized nor deserialized by Gson.
        out.writeInt(if (this.isSelected) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Category> = object : Parcelable.Creator<Category> {

            override fun createFromParcel(parcel: Parcel): Category {
                val id = parcel.readString()!!
                val name = parcel.readString()!!
                val logo = parcel.readString()!!
                val description = parcel.readString()!!
                val hasSubcats = parcel.readInt() != 0
                val servicesSize = parcel.readInt()
                val services = ArrayList<Service>(servicesSize)
                for (i in 0 until servicesSize) {
                    // parcelableCreator must consume exactly what service.writeToParcel wrote, or
                    // every later field is misread.
                    services.add(parcelableCreator<Service>().createFromParcel(parcel))
                }
                val translationsSize = parcel.readInt()
                val translations = LinkedHashMap<String, String>(translationsSize)
                for (i in 0 until translationsSize) {
                    translations.put(parcel.readString() ?: "", parcel.readString() ?: "")
                }
                val isSelected = parcel.readInt() != 0
                return Category(id, name, logo, description, hasSubcats, services, translations, isSelected)
            }

            override fun newArray(size: Int): Array<Category?> {
                return arrayOfNulls(size)
            }
        }
    }
}
