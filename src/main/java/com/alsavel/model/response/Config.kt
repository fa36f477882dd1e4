/*
 * Holds the app's configuration (alerts, an alert-shown flag, maintenance, MinIO settings and an
 * optional emergency config) and flattens it into an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle fields in the same order: alert count, each alert, flag,
 * maintenance, MinIO config, then a marker before the emergency config. Changing the order on one
 * side only corrupts every later read.
 */
package com.alsavel.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Config(
    val alerts: List<Alert> = listOf(),
    val isAlertShown: Boolean = false,
    @SerializedName("maintenance")
    val maintenance: Maintenace = Maintenace(),
    val minIOConfig: MinIOConfig = MinIOConfig(),
    @SerializedName("emergencyAppConfig")
    val emergencyAppConfig: EmergencyAppConfig? = EmergencyAppConfig(BaseConfig(), ContactInformation()),
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count comes first so that createFromParcel knows how many alert records follow. For
        // example, two alerts are written as 2 followed by two alert records.
        parcel.writeInt(alerts.size)
        for (alert in alerts) {
            alert.writeToParcel(parcel, flags)
        }
        // Parcel has no boolean write here, so the flag is stored as an int and read back as true
        // for any nonzero value.
        parcel.writeInt(if (isAlertShown) 1 else 0)
        maintenance.writeToParcel(parcel, flags)
        minIOConfig.writeToParcel(parcel, flags)
        // A leading 0/1 marks whether the optional emergency config follows
        if (emergencyAppConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            emergencyAppConfig.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * This shared instance is built purely from defaults, so its emergencyAppConfig is
         * non-null.
         */
        val DEFAULT = Config()
        @JvmField
        val CREATOR = object : Parcelable.Creator<Config> {
            override fun createFromParcel(parcel: Parcel): Config {
                val count = parcel.readInt()
                val alerts = ArrayList<Alert>(count)
                for (i in 0 until count) {
                    alerts.add(Alert.CREATOR.createFromParcel(parcel))
                }
                val isAlertShown = parcel.readInt() != 0
                val maintenance = Maintenace.CREATOR.createFromParcel(parcel)
                val minIOConfig = MinIOConfig.CREATOR.createFromParcel(parcel)
                // This is null only when the marker is 0; otherwise a nested record is read.
                val emergencyAppConfig =
                    if (parcel.readInt() == 0) null else EmergencyAppConfig.CREATOR.createFromParcel(parcel)
                return Config(alerts, isAlertShown, maintenance, minIOConfig, emergencyAppConfig)
            }

            override fun newArray(size: Int): Array<Config?> {
                return arrayOfNulls(size)
            }
        }
    }
}
