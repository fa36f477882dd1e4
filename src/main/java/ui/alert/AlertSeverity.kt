package ui.alert

/** How serious an AlertBanner's message is: it picks the banner's icon and colours. */
enum class AlertSeverity { Warning, Error, General }
