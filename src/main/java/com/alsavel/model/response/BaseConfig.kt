/*
 * Holds a base configuration of alerts, maintenance state, MinIO settings and minimum versions per
 * key, and its defaults make an empty config. It is parcelled as the alert count and the alerts,
 * then the two nested objects, then the map size and its key/value pairs. createFromParcel reads
 * them back in that same order.
 */
package com.alsavel.model.response

import android.os.Parcel
import android.os.Parcelable

data class BaseConfig(
    val alerts: List<Alert> = emptyList(),
    val maintenance: Maintenace = Maintenace(),
    val minIOConfig: MinIOConfig = MinIOConfig(),
    val minimumVersion: Map<String, String> = mutableMapOf<String, String>()
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BaseConfig> {
            override fun createFromParcel(parcel: Parcel): BaseConfig {
                val alertsCount= parcel.readInt()
                val alerts= mutableListOf<Alert>()
                repeat(alertsCount){
                    alerts+=Alert.CREATOR.createFromParcel(parcel)
                }
                val maintenance= Maintenace.CREATOR.createFromParcel(parcel)
                val minIOConfig= MinIOConfig.CREATOR.createFromParcel(parcel)
                val mapCount= parcel.readInt()
                val map= mutableMapOf<String,String>()
                repeat(mapCount){
                    // The key is read before the value, which matches the key-then-value writes in
                    // writeToParcel.
                    map[parcel.readString()!!]= parcel.readString()!!
                }

                return BaseConfig(
                    alerts = alerts,
                    maintenance = maintenance,
                    minIOConfig = minIOConfig,
                    minimumVersion = map
                    )
            }

            override fun newArray(size: Int): Array<BaseConfig?> {
                return arrayOfNulls(size)
            }
        }
        /**
         * This shared instance is built entirely from the constructor defaults: no alerts, a
         * default Maintenace and MinIOConfig, and an empty minimumVersion.
         */
        val DEFAULT= BaseConfig()
    }

    override fun describeContents(): Int {
        return  0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(alerts.size)
        alerts.forEach { it.writeToParcel(parcel, flags) }
        maintenance.writeToParcel(parcel, flags)
        minIOConfig.writeToParcel(parcel, flags)
        parcel.writeInt(minimumVersion.size)
        minimumVersion.entries.forEach {
            parcel.writeString(it.key)
            parcel.writeString(it.value)
        }
    }
}
