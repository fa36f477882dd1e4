/*
 * Composes a labeled text input. The caller's text seeds a saveable state that the field displays
 * and edits; each edit is written to that state and then reported through onValueChange. The
 * keyboard's Done and Next actions both run onImeAction, then either clear focus or re-request it.
 * The field sits in a column under an optional tooltip, and that column is the content slot of
 * FormField, which also gets the label, the error and the border flags. Change bits for the
 * parameters are computed first, then defaults are filled in, and a restart lambda re-enters with
 * the resolved values.
 */
package app.dropdown;

import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;

import app.form3.FormFieldKt;
import app.form3.FieldsGroup;

import androidx.compose.material.MaterialTheme;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Updater;

import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.saveable.RememberSaveableKt;

import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.ui.text.input.ImeAction;
import androidx.compose.ui.text.input.KeyboardType;
import androidx.compose.ui.text.input.VisualTransformation;

import androidx.compose.ui.focus.FocusChangedModifierKt;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;

/**
 * Labeled text input with an optional placeholder, tooltip and error text, drawn inside a field frame.
 */
public final class TextFieldKt {

	/**
	 * changed packs a 3-bit slot for each parameter from text through imeAction (slot n at bits
	 * 3n+1 to 3n+3, with bit 0 as a force flag). changed1 does the same from onImeAction through
	 * fieldsGroup, and defaults has one bit per parameter in order, set when the caller omitted
	 * it.
	 */
	public static final void TextField(String text, Function1<? super String, Unit> onValueChange, String label,
			String placeholder, String tooltip, String error, boolean enabled, boolean showTopBorder,
			boolean showBottomBorder, int imeAction, Function0<Unit> onImeAction, int keyboardType,
			boolean autoCorrect, VisualTransformation visualTransformation,
			Function2<? super Composer, ? super Integer, Unit> trailingIcon, FieldsGroup fieldsGroup,
			Composer composer, int changed, int changed1, int defaults) {
		int dirty = changed;
		int changedBits1 = changed1;
		Intrinsics.checkNotNullParameter(text, "text");
		Intrinsics.checkNotNullParameter(onValueChange, "onValueChange");
		Intrinsics.checkNotNullParameter(label, "label");
		Composer restartComposer = composer.startRestartGroup(466880172);
		// A defaulted parameter's slot becomes 6; a nonzero caller slot is kept; otherwise the
		// composer is asked, giving 4 for a new value or 2 for the same one. For label (slot 2,
		// bits 7-9) those are 0x180, 0x100 or 0x80.
		if ((defaults & 1) != 0) {
			dirty = changed | 6;
		} else if ((changed & 0xe) == 0) {
			dirty = (restartComposer.changed(text) ? 4 : 2) | changed;
		}
		if ((defaults & 2) != 0) {
			dirty |= 0x30;
		} else if ((changed & 0x70) == 0) {
			dirty |= restartComposer.changed(onValueChange) ? 32 : 16;
		}
		if ((defaults & 4) != 0) {
			dirty |= 0x180;
		} else if ((changed & 0x380) == 0) {
			dirty |= restartComposer.changed(label) ? 256 : 128;
		}
		int placeholderDefault = defaults & 8;
		if (placeholderDefault != 0) {
			dirty |= 0xc00;
		} else if ((changed & 0x1c00) == 0) {
			dirty |= restartComposer.changed(placeholder) ? 2048 : 1024;
		}
		int tooltipDefault = defaults & 0x10;
		if (tooltipDefault != 0) {
			dirty |= 0x6000;
		} else if ((changed & 0xe000) == 0) {
			dirty |= restartComposer.changed(tooltip) ? 16384 : 8192;
		}
		int errorDefault = defaults & 0x20;
		if (errorDefault != 0) {
			dirty |= 0x30000;
		} else if ((changed & 0x70000) == 0) {
			dirty |= restartComposer.changed(error) ? 131072 : 65536;
		}
		int enabledDefault = defaults & 0x40;
		if (enabledDefault != 0) {
			dirty |= 0x180000;
		} else if ((changed & 0x380000) == 0) {
			dirty |= restartComposer.changed(enabled) ? 1048576 : 524288;
		}
		int topBorderDefault = defaults & 0x80;
		if (topBorderDefault != 0) {
			dirty |= 0xc00000;
		} else if ((changed & 0x1c00000) == 0) {
			dirty |= restartComposer.changed(showTopBorder) ? 8388608 : 4194304;
		}
		int bottomBorderDefault = defaults & 0x100;
		if (bottomBorderDefault != 0) {
			dirty |= 0x6000000;
		} else if ((changed & 0xe000000) == 0) {
			dirty |= restartComposer.changed(showBottomBorder) ? 67108864 : 33554432;
		}
		// imeAction's slot (bits 28-30) is only marked when defaulted; a passed imeAction keeps
		// whatever bits the caller supplied.
		int imeActionDefault = defaults & 0x200;
		if (imeActionDefault != 0) {
			dirty |= 0x10000000;
		}
		// onImeAction, visualTransformation and fieldsGroup get 2 rather than 6 when defaulted;
		// these slots are cleared to 0 later, once their default objects are chosen.
		if ((changed1 & 0xe) == 0) {
			changedBits1 = changed1 | ((defaults & 0x400) == 0 && restartComposer.changed(onImeAction) ? 4 : 2);
		}
		int keyboardTypeDefault = defaults & 0x800;
		// A defaulted keyboardType gets 0x10, which is the value 2 in slot 1; a passed one is not
		// compared here and keeps the caller's bits.
		int dirty1 = keyboardTypeDefault != 0 ? changedBits1 | 0x10 : changedBits1;
		int autoCorrectDefault = defaults & 0x1000;
		if (autoCorrectDefault != 0) {
			dirty1 |= 0x180;
		} else if ((changed1 & 0x380) == 0) {
			dirty1 |= restartComposer.changed(autoCorrect) ? 256 : 128;
		}
		if ((changed1 & 0x1c00) == 0) {
			dirty1 |= (defaults & 0x2000) == 0 && restartComposer.changed(visualTransformation) ? 2048 : 1024;
		}
		int trailingIconDefault = defaults & 0x4000;
		if (trailingIconDefault != 0) {
			dirty1 |= 0x6000;
		} else if ((changed1 & 0xe000) == 0) {
			// The inverted test still yields 0x4000 (4 in slot 4) for a changed trailingIcon and
			// 0x2000 for an unchanged one.
			dirty1 |= !restartComposer.changed(trailingIcon) ? 8192 : 16384;
		}
		if ((changed1 & 0x70000) == 0) {
			dirty1 |= (defaults & 0x8000) == 0 && restartComposer.changed(fieldsGroup) ? 131072 : 65536;
		}
		String placeholderValue;
		String tooltipValue;
		String errorValue;
		VisualTransformation transformationValue;
		Function2 trailingIconValue;
		FieldsGroup groupValue;
		Function0 onImeActionValue;
		// Skipping needs both imeAction and keyboardType defaulted, bit 0 clear in dirty and
		// dirty1, and each slot with its low bit set and high bit clear; 2 and 6 pass, while 4 and
		// 0 fail. For example, a changed text puts 4 in bits 1-3, the masked slot reads 0 instead
		// of 2, and the body runs.
		if ((~defaults & 0xa00) == 0 && (0x5b6db6db & dirty ^ 0x12492492) == 0
				&& (0x5b6db & dirty1 ^ 0x12492) == 0 && restartComposer.getSkipping()) {
			restartComposer.skipToGroupEnd();
			placeholderValue = placeholder;
			tooltipValue = tooltip;
			errorValue = error;
			transformationValue = visualTransformation;
			trailingIconValue = trailingIcon;
			groupValue = fieldsGroup;
			onImeActionValue = onImeAction;
		} else {
			// Bit 0 comes from the restart lambda's changed | 1. If the composer's defaults are
			// still valid, the defaults group is skipped and the already resolved arguments passed
			// by that lambda are used as they are.
			if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
				restartComposer.skipCurrentGroup();
				// These slots are reset to 0 just as in the defaults branch; 0x8fffffff clears
				// bits 28-30, the imeAction slot.
				if (imeActionDefault != 0) {
					dirty &= 0x8fffffff;
				}
				if ((defaults & 0x400) != 0) {
					dirty1 &= ~0xe;
				}
				if (keyboardTypeDefault != 0) {
					dirty1 &= ~0x70;
				}
				if ((defaults & 0x2000) != 0) {
					dirty1 &= ~0x1c00;
				}
				if ((defaults & 0x8000) != 0) {
					dirty1 &= ~0x70000;
				}
				placeholderValue = placeholder;
				tooltipValue = tooltip;
				errorValue = error;
				onImeActionValue = onImeAction;
				transformationValue = visualTransformation;
				trailingIconValue = trailingIcon;
				groupValue = fieldsGroup;
			} else {
				// Defaults are an empty placeholder and tooltip, no error, enabled, both borders
				// on, and no autoCorrect. onImeAction becomes NoOpImeAction, there is no trailing
				// icon, and fieldsGroup becomes a new FieldsGroup.
				restartComposer.startDefaults();
				placeholderValue = placeholderDefault != 0 ? "" : placeholder;
				tooltipValue = tooltipDefault != 0 ? "" : tooltip;
				errorValue = errorDefault != 0 ? null : error;
				enabled = enabledDefault != 0 ? true : enabled;
				showTopBorder = topBorderDefault != 0 ? true : showTopBorder;
				showBottomBorder = bottomBorderDefault != 0 ? true : showBottomBorder;
				// imeAction defaults to Done and keyboardType (below) to Text; their slots are
				// zeroed so that their change state counts as unknown.
				if (imeActionDefault != 0) {
					imeAction = ImeAction.Companion.getDone();
					dirty &= 0x8fffffff;
				}
				if ((defaults & 0x400) != 0) {
					onImeActionValue = NoOpImeAction.INSTANCE;
					dirty1 &= ~0xe;
				} else {
					onImeActionValue = onImeAction;
				}
				if (keyboardTypeDefault != 0) {
					keyboardType = KeyboardType.Companion.getText();
					dirty1 &= ~0x70;
				}
				autoCorrect = autoCorrectDefault != 0 ? false : autoCorrect;
				if ((defaults & 0x2000) != 0) {
					transformationValue = VisualTransformation.Companion.getNone();
					dirty1 &= ~0x1c00;
				} else {
					transformationValue = visualTransformation;
				}
				trailingIconValue = trailingIconDefault != 0 ? null : trailingIcon;
				if ((defaults & 0x8000) != 0) {
					groupValue = new FieldsGroup(false, false, 3, null);
					dirty1 &= ~0x70000;
				} else {
					groupValue = fieldsGroup;
				}
				restartComposer.endDefaults();
			}

			// A remembered init lambda, rebuilt whenever text differs from the last composition,
			// is handed to rememberSaveable, which calls it to create the state only when no value
			// is already held or restored.
			Object[] inputs = new Object[0];
			restartComposer.startReplaceableGroup(-3686930);
			boolean textChanged = restartComposer.changed(text);
			Object cachedInit = restartComposer.rememberedValue();
			if (textChanged || cachedInit == Composer.Companion.getEmpty()) {
				// Initial value of the saveable text state
				final class ValueProvider extends Lambda<MutableState<String>> implements Function0<MutableState<String>> {
					ValueProvider() {
						super(0);
					}

					@Override
					public final MutableState<String> invoke() {
						return SnapshotStateKt.mutableStateOf$default(text, null, 2, null);
					}
				}
				cachedInit = new ValueProvider();
				restartComposer.updateRememberedValue(cachedInit);
			}
			restartComposer.endReplaceableGroup();
			// The field displays textState rather than the text parameter, and ValueChangeHandler
			// writes each edit into it.
			MutableState textState = (MutableState) RememberSaveableKt.rememberSaveable(inputs, null, null, (Function0) cachedInit, restartComposer, 8, 6);
			restartComposer.startReplaceableGroup(-3687241);
			Object cachedRequester = restartComposer.rememberedValue();
			// Created on first composition and reused afterwards, so the field's focusRequester
			// modifier and ResetClickHandler share one requester.
			if (cachedRequester == Composer.Companion.getEmpty()) {
				cachedRequester = new FocusRequester();
				restartComposer.updateRememberedValue(cachedRequester);
			}
			restartComposer.endReplaceableGroup();
			FocusRequester focusRequester = (FocusRequester) cachedRequester;
			FocusManager focusManager = restartComposer.consume(CompositionLocalsKt.getLocalFocusManager());
			// This local can yield null; both key handlers check for that before hiding the
			// keyboard.
			SoftwareKeyboardController keyboardController = (SoftwareKeyboardController) restartComposer.consume(CompositionLocalsKt.getLocalSoftwareKeyboardController());
			// The top border is drawn only when the group is visible and showTopBorder is true,
			// while the bottom border ignores the group.
			boolean topBorderShown = !groupValue.isVisible() ? false : showTopBorder;
			// Final copies let FieldContent and its handlers capture the resolved values;
			// textDirty and textDirty1 carry the change bits into the nested calls.
			final String tooltipText = tooltipValue;
			final int textDirty = dirty;
			final String errorText = errorValue;
			final boolean autoCorrectValue = autoCorrect;
			final int keyboardTypeValue = keyboardType;
			final int imeActionValue = imeAction;
			final boolean enabledValue = enabled;
			final Function2 trailingContent = trailingIconValue;
			final VisualTransformation transformation = transformationValue;
			final int textDirty1 = dirty1;
			final Function0 imeActionCallback = onImeActionValue;
			final String placeholderText = placeholderValue;
			// Content slot for FormField: a column holding the optional tooltip row and then the
			// material text field.
			final class FieldContent extends Lambda implements Function2 {
				FieldContent() {
					super(2);
				}

				@Override
				public Object invoke(Object o, Object o1) {
					invoke((Composer) o, ((Number) o1).intValue());
					return Unit.INSTANCE;
				}

				public final void invoke(Composer contentComposer, int contentChanged) {
					// Same skip test as the placeholder: it skips only when the masked bits equal
					// 2 and the composer allows it.
					if ((contentChanged & 0xb ^ 2) == 0 && contentComposer.getSkipping()) {
						contentComposer.skipToGroupEnd();
					} else {
						contentComposer.startReplaceableGroup(-1113031299);
						Modifier.Companion modifierCompanion = Modifier.Companion;
						MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), contentComposer, 0);
						contentComposer.startReplaceableGroup(1376089335);
						Density density = contentComposer.consume(CompositionLocalsKt.getLocalDensity());
						LayoutDirection layoutDirection = contentComposer.consume(CompositionLocalsKt.getLocalLayoutDirection());
						ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
						Function0<ComposeUiNode> factory = uiNode.getConstructor();
						Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> content = LayoutKt.materializerOf(modifierCompanion);
						// Layout nodes can only be built through an Applier, so invalidApplier
						// reports the error before any node work.
						if (!(contentComposer.getApplier() instanceof Applier)) {
							ComposablesKt.invalidApplier();
						}
						contentComposer.startReusableNode();
						// A new column node is created on first insertion; on later passes the
						// existing node is reused, and its measure policy, density and layout
						// direction are set again.
						if (contentComposer.getInserting()) {
							contentComposer.createNode(factory);
						} else {
							contentComposer.useNode();
						}
						contentComposer.disableReusing();
						Composer updater = Updater.constructorImpl(contentComposer);
						Updater.setImpl(updater, measurePolicy, uiNode.getSetMeasurePolicy());
						Updater.setImpl(updater, density, uiNode.getSetDensity());
						Updater.setImpl(updater, layoutDirection, uiNode.getSetLayoutDirection());
						contentComposer.enableReusing();
						content.invoke(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl(contentComposer)), contentComposer, 0);
						contentComposer.startReplaceableGroup(2058660585);
						contentComposer.startReplaceableGroup(276693241);
						ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
						// Each branch opens a group with its own key, so switching between an
						// empty and a non-empty tooltip replaces the group instead of misreading
						// slots.
						if (!(tooltipText == null || tooltipText.length() == 0)) {
							contentComposer.startReplaceableGroup(716178899);
							// Shifting right by 12 moves the tooltip slot (bits 13-15) into
							// Tooltip's first slot (bits 1-3), so a defaulted tooltip's 0x6000
							// becomes 6.
							TooltipKt.Tooltip(tooltipText, contentComposer, textDirty >> 12 & 0xe);
							contentComposer.endReplaceableGroup();
						} else {
							contentComposer.startReplaceableGroup(716178962);
							contentComposer.endReplaceableGroup();
						}
						String currentText = ReadState(textState);
						// Full width, bound to the remembered focusRequester, with
						// FocusStateHandler receiving each focus change.
						Modifier fieldModifier = FocusChangedModifierKt.onFocusChanged(
								FocusRequesterModifierKt.focusRequester(SizeKt.fillMaxWidth$default(modifierCompanion, 0.0F, 1, null), focusRequester),
								FocusStateHandler.INSTANCE);
						TextStyle textStyle = MaterialTheme.INSTANCE.getTypography(contentComposer, 8).getBody2();
						boolean isError = !(errorText == null || errorText.length() == 0);
						// Mask 1 keeps the default capitalization; autoCorrect, keyboardType and
						// imeAction come from the resolved parameters.
						KeyboardOptions keyboardOptions = KeyboardOptions.copy$default(KeyboardOptions.Companion.getDefault(), 0, autoCorrectValue,
								keyboardTypeValue, imeActionValue, 1, null);
						// The first slot is onDone, handled by ClearClickHandler, and the third is
						// onNext, handled by ResetClickHandler. Mask 58 leaves onGo, onPrevious,
						// onSearch and onSend at their defaults.
						KeyboardActions keyboardActions = new KeyboardActions(
								new ClearClickHandler(imeActionCallback, focusManager, keyboardController), null,
								new ResetClickHandler(imeActionCallback, focusRequester, keyboardController), null, null,
								null, 58, null);
						contentComposer.startReplaceableGroup(-3686552);
						// The non-short-circuit | runs both changed calls every time; the handler
						// is rebuilt when either textState or onValueChange differs, otherwise the
						// remembered one is reused.
						boolean handlerChanged = contentComposer.changed(textState) | contentComposer.changed(onValueChange);
						Object cachedHandler = contentComposer.rememberedValue();
						if (handlerChanged || cachedHandler == Composer.Companion.getEmpty()) {
							cachedHandler = new ValueChangeHandler(onValueChange, textState);
							contentComposer.updateRememberedValue(cachedHandler);
						}
						contentComposer.endReplaceableGroup();
						// The change bits move into the material TextField's slots. enabled's bits
						// 19-21 shift right 9 to bits 10-12 (fourth parameter), trailingIcon's
						// bits 13-15 of dirty1 shift left 15 to bits 28-30 (tenth), and
						// visualTransformation's bits 10-12 shift right 6 to bits 4-6 of the
						// second mask. For example, a defaulted enabled's 0x180000 becomes 0xc00.
						androidx.compose.material.TextFieldKt.TextField(currentText, (Function1) cachedHandler, fieldModifier, enabledValue, false,
								textStyle, null,
								(Function2) ComposableLambdaKt.composableLambda(contentComposer, -819893437, true,
										new PlaceholderContent(placeholderText, textDirty)),
								null, trailingContent, isError, transformation, keyboardOptions, keyboardActions, true, 0,
								null, null, null, contentComposer,
								textDirty >> 9 & 0x1c00 | 0xc00000 | 0x70000000 & textDirty1 << 15,
								textDirty1 >> 6 & 0x70 | 0x6000 | KeyboardActions.$stable << 9, 491856);
						contentComposer.endReplaceableGroup();
						contentComposer.endReplaceableGroup();
						contentComposer.endNode();
						contentComposer.endReplaceableGroup();
						contentComposer.endReplaceableGroup();
					}
				}
			}
			// The mask moves label's bits 7-9 to bits 1-3, the error's bits 16-18 to bits 4-6 and
			// showBottomBorder's bits 25-27 to bits 10-12; the derived top-border flag gets no
			// bits.
			FormFieldKt.FormField(label, errorValue, topBorderShown, showBottomBorder,
					(Function2) ComposableLambdaKt.composableLambda(restartComposer, -819892294, true, new FieldContent()),
					restartComposer, dirty >> 6 & 0xe | 0x6000 | dirty >> 12 & 0x70 | dirty >> 15 & 0x1c00, 0);
		}

		// A scope comes back when this call can be recomposed on its own. Restart then re-enters
		// with the resolved values, the same defaults mask and changed | 1, which routes that call
		// through the skipCurrentGroup branch while defaults remain valid.
		ScopeUpdateScope updateScope = restartComposer.endRestartGroup();
		if (updateScope != null) {
			final String restartPlaceholder = placeholderValue;
			final String restartTooltip = tooltipValue;
			final String restartError = errorValue;
			final boolean restartEnabled = enabled;
			final boolean restartShowTop = showTopBorder;
			final boolean restartShowBottom = showBottomBorder;
			final int restartImeAction = imeAction;
			final Function0 restartOnImeAction = onImeActionValue;
			final int restartKeyboardType = keyboardType;
			final boolean restartAutoCorrect = autoCorrect;
			final VisualTransformation restartTransformation = transformationValue;
			final Function2 restartTrailingIcon = trailingIconValue;
			final FieldsGroup restartGroup = groupValue;
			final class Restart extends Lambda implements Function2 {
				Restart() {
					super(2);
				}

				@Override
				public Object invoke(Object o, Object o1) {
					invoke((Composer) o, ((Number) o1).intValue());
					return Unit.INSTANCE;
				}

				public final void invoke(Composer nextComposer, int nextChanged) {
					TextFieldKt.TextField(text, onValueChange, label, restartPlaceholder, restartTooltip, restartError,
							restartEnabled, restartShowTop, restartShowBottom, restartImeAction, restartOnImeAction,
							restartKeyboardType, restartAutoCorrect, restartTransformation, restartTrailingIcon,
							restartGroup, nextComposer, changed | 1, changed1, defaults);
				}
			}
			updateScope.updateScope(new Restart());
		}
	}

	/**
	 * Thin accessors over the text state: FieldContent reads it through ReadState, and
	 * ValueChangeHandler writes each edit through WriteState.
	 */
	static String ReadState(MutableState<String> state) {
		return state.getValue();
	}

	static void WriteState(MutableState<String> state, String value) {
		state.setValue(value);
	}
}
