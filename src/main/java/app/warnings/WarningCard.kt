package app.warnings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import ui.alert.AlertKt
import ui.alert.AlertSeverity

/** A warning's kind is the banner's severity. */
typealias WarningType = AlertSeverity

/** A service's warning: the banner with its message, and a button that follows the warning's redirect. */
@Composable
fun WarningCard(message: String, buttonText: String, type: WarningType, onButtonClick: () -> Unit) =
    AlertKt.AlertBanner(message, buttonText, type, onButtonClick, currentComposer, 0, 0)
