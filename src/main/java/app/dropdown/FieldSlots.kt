/*
 * Fixed composable slots handed to the option dropdown, the password field and the file picker.
 * Each function returns a new slot lambda that draws an icon or short text; the visible text and
 * descriptions are in Arabic.
 */
package app.dropdown

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable

/** The option dropdown's fixed slots: the query's clear icon, label and search icon, and the bar's icon. */
object OptionDropdownLambdas {
    /**
     * This icon has a content description, so screen readers announce the clear action.
     */
    fun clearIcon(): @Composable () -> Unit = { Icon(Icons.Default.Clear, contentDescription = "مسح") }

    fun searchInputLabel(): @Composable () -> Unit = { Text("بحث") }

    fun searchInputLeadingIcon(): @Composable () -> Unit = { Icon(Icons.Default.Search, contentDescription = null) }

    /**
     * A decorative arrow; the bar's own label carries the meaning for accessibility.
     */
    fun searchBarLeadingIcon(): @Composable () -> Unit = { Icon(Icons.Default.ArrowDropDown, contentDescription = null) }
}

/** The password field's toggle: hide the shown password, or show the hidden one. */
object PasswordIcons {
    /**
     * The two slots are swapped by the password field according to whether the text is currently
     * shown.
     */
    fun hidePasswordIcon(): @Composable () -> Unit = { Icon(Icons.Default.Lock, contentDescription = "إخفاء") }

    fun showPasswordIcon(): @Composable () -> Unit = { Text("إظهار") }
}

/** The upload card's icon. */
object FilesPickerFieldSingletons {
    /**
     * The description makes the upload card's add action readable to screen readers.
     */
    fun getUploadCardIcon(): @Composable () -> Unit = { Icon(Icons.Default.Add, contentDescription = "إضافة ملف") }
}
