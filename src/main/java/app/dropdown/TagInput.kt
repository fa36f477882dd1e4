/*
 * Provides a tag entry field in which typed text is added to an ordered, duplicate-free set of
 * tags, each shown as a removable chip. TagEditor holds two pieces of remembered state: textValue
 * for the current input and tagList for the set. The add button appends the input to the set,
 * reports the whole set through onAddClicked, then clears the input. A chip's close button removes
 * its tag, reports the set through onRemoveClicked and also clears the input. AddButton and Chip
 * keep no state of their own and only draw what their callers pass in.
 */
package app.dropdown

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.form3.FormField
import app.theme.DisabledButtonColor
import app.theme.EnabledButtonColor

/**
 * The background colour follows enabled, and the same flag goes to IconButton, so a disabled
 * button both looks greyed and ignores clicks.
 */
@Composable
fun AddButton(enabled: Boolean = true, onClick: () -> Unit) {
    IconButton(
        onClick = onClick,
        modifier = Modifier
            .padding(4.dp)
            .wrapContentSize()
            .clip(RoundedCornerShape(4.dp))
            .background(if (enabled) EnabledButtonColor else DisabledButtonColor),
        enabled = enabled
    ) {
        // With a null content description, accessibility services get no label from this icon.
        Icon(imageVector = Icons.Default.Add, contentDescription = null)
    }
}

/**
 * value is read only to seed the tag set, and the add and remove callbacks receive the same set
 * instance that the editor keeps in state.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun TagEditor(
    label: String,
    placeholder: String = "",
    supportingText: String = "",
    value: List<String>,
    onValueChange: (String) -> Unit,
    onAddClicked: (LinkedHashSet<String>) -> Unit,
    onRemoveClicked: (LinkedHashSet<String>) -> Unit,
    errorMessage: String? = null,
    enabled: Boolean = true,
    readOnly: Boolean = true,
    inputEnabled: Boolean = true,
    keyboardType: KeyboardType = KeyboardType.Number,
    imeAction: ImeAction = ImeAction.Done,
    autoCorrect: Boolean = false,
    onCancel: () -> Unit = {},
    leading: (@Composable () -> Unit)? = null
) {
    // Holds the text being typed; it starts empty and is reset after every add or remove.
    val textValue = remember { mutableStateOf("") }
    // Seeded once from value because remember has no key, so later changes to value do not reseed
    // it. A LinkedHashSet keeps insertion order and drops duplicates. Setting the same set again
    // counts as a change, so an edit in place is redrawn.
    val tagList = remember {
        mutableStateOf(linkedSetOf(*value.toTypedArray()), neverEqualPolicy())
    }
    // Used by the keyboard actions: Done frees focus and Next requests it again for this same
    // field.
    val focusRequester = FocusRequester()
    // The controller can be null, which is why each hide call is made with ?.
    val keyboardController = LocalSoftwareKeyboardController.current
    val scrollState = rememberScrollState()

    // FormField shows the label and uses errorMessage as its helper text.
    FormField(
        label = label,
        helperText = errorMessage,
        enabled = enabled,
        readOnly = readOnly
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // The tooltip is drawn only when there is supporting text.
            if (supportingText.isNotEmpty()) {
                TooltipKt.Tooltip(supportingText, currentComposer, 0)
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                TextField(
                    value = textValue.value,
                    onValueChange = remember(textValue, onValueChange) {
                        { it: String ->
                            textValue.value = it
                            // Local state is updated first and the caller is told afterwards, so
                            // the caller can check the text and return an errorMessage that
                            // disables adding on the next composition.
                            onValueChange(textValue.value)
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(focusRequester)
                        .onFocusChanged { focusState ->
                            focusState.isCaptured
                        },
                    enabled = inputEnabled,
                    textStyle = MaterialTheme.typography.body2,
                    placeholder = {
                        Text(text = placeholder, style = MaterialTheme.typography.body1)
                    },
                    trailingIcon = {
                        // Adding is only possible with some text and no error shown
                        val addEnabled = textValue.value.isNotEmpty() && errorMessage.isNullOrEmpty()
                        AddButton(
                            enabled = addEnabled,
                            onClick = remember(addEnabled, tagList, textValue, onAddClicked) {
                                {
                                    "clicked , enabled: $addEnabled"
                                    // The lambda is remembered with addEnabled as a key, so it is
                                    // rebuilt whenever that flag flips. For example, text "12"
                                    // with no error adds "12"; if "12" is already present the set
                                    // does not change, but onAddClicked still fires and the input
                                    // is still cleared.
                                    if (addEnabled) {
                                        // This changes the set in place without assigning tagList.
                                        // The recomposition comes from clearing textValue, which
                                        // always changes at this point because adding needs
                                        // non-empty text.
                                        tagList.value.add(textValue.value)
                                        onAddClicked(tagList.value)
                                        textValue.value = ""
                                    }
                                }
                            }
                        )
                    },
                    isError = !errorMessage.isNullOrEmpty(),
                    keyboardOptions = KeyboardOptions.Default.copy(
                        autoCorrectEnabled = autoCorrect,
                        keyboardType = keyboardType,
                        imeAction = imeAction
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = {
                            onCancel()
                            focusRequester.freeFocus()
                            keyboardController?.hide()
                        },
                        onNext = {
                            onCancel()
                            focusRequester.requestFocus()
                            keyboardController?.hide()
                        }
                    ),
                    singleLine = true
                )
            }
            // The spacer and the chip row appear only after at least one tag exists, and the row
            // scrolls sideways when the chips are too wide for it.
            if (tagList.value.isNotEmpty()) {
                Spacer(modifier = Modifier.height(10.dp))
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .horizontalScroll(scrollState)
                ) {
                    // Chips follow the set's insertion order; the index is not used.
                    tagList.value.forEachIndexed { _, item ->
                        Chip(
                            text = item,
                            enabled = true,
                            modifier = Modifier.padding(4.dp, 8.dp),
                            onClick = remember(tagList, item, onRemoveClicked, textValue) {
                                {
                                    // Removal happens on the stored set, and reassigning it
                                    // triggers the redraw. For example, tapping "2" in {"1", "2",
                                    // "3"} passes {"1", "3"} to onRemoveClicked and clears any
                                    // text that was typed.
                                    tagList.value = tagList.value.apply { remove(item) }
                                    onRemoveClicked(tagList.value)
                                    textValue.value = ""
                                }
                            }
                        )
                    }
                }
            }
        }
    }
}


/**
 * A tinted surface showing the text and a close button that calls onClick. Here enabled changes
 * only the colours; the close button is not given that flag, so it stays clickable either way.
 */
@Composable
fun Chip(
    text: String = "",
    enabled: Boolean = true,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Enabled chips use a light tint of the primary colour at 0.08 alpha, and disabled ones use
    // onSurface at 0.12 alpha.
    val containerColor = if (enabled) {
        MaterialTheme.colors.primary.copy(alpha = 0.08f)
    } else {
        MaterialTheme.colors.onSurface.copy(alpha = 0.12f)
    }
    val contentColor = if (enabled) {
        MaterialTheme.colors.primary
    } else {
        MaterialTheme.colors.onSurface
    }

    Surface(
        modifier = modifier,
        shape = MaterialTheme.shapes.small,
        color = containerColor,
        contentColor = contentColor
    ) {
        Row(
            modifier = Modifier.wrapContentSize(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = text,
                modifier = Modifier.padding(16.dp, 8.dp),
                fontWeight = FontWeight.ExtraBold,
                style = MaterialTheme.typography.body2
            )
            // The close button is fixed at 28dp and clipped to the same 4dp rounded corners that
            // AddButton uses.
            IconButton(
                onClick = onClick,
                modifier = Modifier
                    .size(28.dp)
                    .clip(RoundedCornerShape(4.dp))
            ) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        }
    }
}
