/*
 * Bundles an app's config, contact details, languages, translations and descriptive strings, and
 * flattens them into a Parcel. The nested Config, ContactInformation and Language objects write
 * themselves inline. The languages list and the translations map are each prefixed by their size,
 * so the reader knows how many entries follow.
 */
package com.alsavel.model.response

import android.os.Parcel
import android.os.Parcelable

data class AppData(
    val config: Config,
    val contactInformation: ContactInformation,
    val description: String,
    val languages: List<Language>,
    val name: String,
    val reCaptchaKey: String,
    val title: String,
    val translations: Map<String, String>,
    val url: String
):Parcelable{
    companion object CREATOR : Parcelable.Creator<AppData> {
        override fun createFromParcel(parcel: Parcel): AppData {
            val config= Config.CREATOR.createFromParcel(parcel)
            val contactInformationL=ContactInformation.CREATOR.createFromParcel(parcel)
            val description=parcel.readString()!!
            // The size written before the languages tells how many Language records to read back.
            val languageCount=parcel.readInt()
            val languages= mutableListOf<Language>()
            repeat(languageCount){
                languages+=Language.CREATOR.createFromParcel(parcel)
            }
            val name=parcel.readString()!!
            val reCaptchaKey=parcel.readString()!!
            val title=parcel.readString()!!
            val mapCount=parcel.readInt()
            val map= mutableMapOf<String,String>()
            repeat(mapCount){
                // The key is read before the value because the index of an indexed assignment is
                // evaluated first, which matches the key-then-value write order; any null string
                // fails the !! check.
                map[parcel.readString()!!]= parcel.readString()!!
            }
            val url=parcel.readString()!!
            return AppData(
                config = config,
                contactInformation = contactInformationL,
                description =description ,
                languages = languages,
                name = name,
                reCaptchaKey = reCaptchaKey,
                title = title,
                translations = map,
                url = url
            )
        }

        override fun newArray(size: Int): Array<AppData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return  0
    }

    /**
     * The field order here must mirror createFromParcel exactly, because swapping two writes would
     * shift every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        config.writeToParcel(parcel,flags)
        contactInformation.writeToParcel(parcel,flags)
        parcel.writeString(description)
        parcel.writeInt(languages.size)
        languages.forEach { it.writeToParcel(parcel,flags) }
        parcel.writeString(name)
        parcel.writeString(reCaptchaKey)
        parcel.writeString(title)
        // For translations {en=Hello}, this writes 1, then en, then Hello.
        parcel.writeInt(translations.size)
        translations.forEach {
            parcel.writeString(it.key)
            parcel.writeString(it.value)
        }
        parcel.writeString(url)
    }
}
