/*
 * Two composable dialog builders that stack: ConfirmDialog turns a title, a body and two labelled
 * buttons into the actions and content lambdas of ActionsDialog, which hands them, with its
 * cancelable flag and dismiss callback, to DelightDialog. Both functions follow one sequence: open
 * a restart group, fold each argument's change state into three-bit slots of a dirty mask, skip
 * the body if every slot reads unchanged, otherwise resolve defaults inside a defaults group and
 * emit children with shifted slices of the mask, and finally register a restart lambda that calls
 * the function again with the resolved arguments.
 */
package app.dialog;

import androidx.compose.material.MaterialTheme;

import components.DialogBodyKt;
import components.DialogTitleKt;

import delight.DelightDialogKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.text.TextStyle;

import scope.DialogActionsScope;
import scope.DialogContentScope;

import state.DialogState;

import kotlin.Unit;

public final class DialogKt {
    /**
     * Bit n of defaults means argument n, counting dialogState as 0, was left unset and must be
     * filled here. changed carries three bits of change state per argument starting at bit 1, with
     * bit 0 set on restarts, and changed1 does the same for the three callbacks.
     */
    public static final void ConfirmDialog(final DialogState dialogState, final String title, final String body, TextStyle titleStyle, TextStyle bodyStyle, String confirmText, TextStyle confirmStyle, String cancelText, boolean cancelable, boolean showCancel, Function0<Unit> onConfirm, Function0<Unit> onCancel, Function0<Unit> onDismiss, Composer composer, final int changed, final int changed1, final int defaults) {
        int dirty = changed;
        int dirty1 = changed1;
        Intrinsics.checkNotNullParameter(dialogState, "dialogState");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(body, "body");
        Composer restartComposer = composer.startRestartGroup(-1838936529);
        // A defaulted argument is coded 6 (static) in its slot. Otherwise, if the caller left the
        // slot at 0 (uncertain), the composer compares against the stored value, giving 4 for
        // changed or 2 for same. Slot k holds code v as v << 3k, so for title in slot 1, 48, 32
        // and 16 are 6, 4 and 2 shifted by 3.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (restartComposer.changed(dialogState) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= restartComposer.changed(title) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= restartComposer.changed(body) ? 256 : 128;
        }
        int titleStyleDefault = defaults & 8;
        TextStyle currentTitleStyle;
        if (titleStyleDefault != 0) {
            dirty |= 3072;
            currentTitleStyle = titleStyle;
        } else if ((changed & 7168) == 0) {
            currentTitleStyle = titleStyle;
            dirty |= restartComposer.changed(titleStyle) ? 2048 : 1024;
        } else {
            currentTitleStyle = titleStyle;
        }
        int bodyStyleDefault = defaults & 16;
        TextStyle currentBodyStyle;
        if (bodyStyleDefault != 0) {
            dirty |= 24576;
            currentBodyStyle = bodyStyle;
        } else {
            currentBodyStyle = bodyStyle;
            if ((57344 & changed) == 0) {
                dirty |= restartComposer.changed(bodyStyle) ? 16384 : 8192;
            }
        }
        int confirmTextDefault = defaults & 32;
        String currentConfirmText;
        if (confirmTextDefault != 0) {
            dirty |= 196608;
            currentConfirmText = confirmText;
        } else {
            currentConfirmText = confirmText;
            if ((458752 & changed) == 0) {
                dirty |= restartComposer.changed(confirmText) ? 131072 : 65536;
            }
        }
        TextStyle currentConfirmStyle;
        // A defaulted confirmStyle is coded 2 (same, 524288) rather than 6 because its value comes
        // from the theme later on, and that slot is cleared once the theme value is read.
        if ((3670016 & changed) == 0) {
            currentConfirmStyle = confirmStyle;
            dirty |= (defaults & 64) == 0 && restartComposer.changed(confirmStyle) ? 1048576 : 524288;
        } else {
            currentConfirmStyle = confirmStyle;
        }
        int cancelTextDefault = defaults & 128;
        String currentCancelText;
        if (cancelTextDefault != 0) {
            dirty |= 12582912;
            currentCancelText = cancelText;
        } else {
            currentCancelText = cancelText;
            if ((29360128 & changed) == 0) {
                dirty |= restartComposer.changed(cancelText) ? 8388608 : 4194304;
            }
        }
        int cancelableDefault = defaults & 256;
        if (cancelableDefault != 0) {
            dirty |= 100663296;
        } else if ((234881024 & changed) == 0) {
            dirty |= restartComposer.changed(cancelable) ? 67108864 : 33554432;
        }
        int showCancelDefault = defaults & 512;
        if (showCancelDefault != 0) {
            dirty |= 805306368;
        } else if ((1879048192 & changed) == 0) {
            dirty |= restartComposer.changed(showCancel) ? 536870912 : 268435456;
        }
        if ((changed1 & 14) == 0) {
            // Callbacks use slots 0 to 2 of dirty1. A defaulted callback is coded same (2, 16,
            // 128), and its slot is cleared later when the no-op action is substituted.
            dirty1 = changed1 | ((defaults & 1024) == 0 && restartComposer.changed(onConfirm) ? 4 : 2);
        }
        if ((changed1 & 112) == 0) {
            dirty1 |= (defaults & 2048) == 0 && restartComposer.changed(onCancel) ? 32 : 16;
        }
        int dirty2 = (changed1 & 896) == 0 ? dirty1 | ((defaults & 4096) == 0 && restartComposer.changed(onDismiss) ? 256 : 128) : dirty1;
        Function0<Unit> currentOnConfirm;
        Function0<Unit> currentOnDismiss;
        Function0<Unit> currentOnCancel;
        // Nothing changed since the last composition: skip the body.
        if (((dirty & 0x5b6db6db) ^ 0x12492492) == 0 && ((dirty2 & 0x2db) ^ 0x92) == 0 && restartComposer.getSkipping()) {
            // The test above keeps bit 0 plus bits 1 and 3 of each of the ten slots. Equality with
            // 0x12492492 needs bit 1 set and bit 3 clear in every slot, which codes 2 and 6 meet
            // and 4 and 0 do not, and it needs bit 0 clear, so a restart never skips. The locals
            // keep the passed arguments so the restart lambda re-sends them.
            restartComposer.skipToGroupEnd();
            currentOnConfirm = onConfirm;
            currentOnDismiss = onDismiss;
            currentOnCancel = onCancel;
        } else {
            // Defaults are resolved on an ordinary call (bit 0 of changed clear) or when the
            // composer marks them invalid. A restart sets bit 0 and takes the else branch,
            // trusting the arguments the restart lambda already resolved.
            if ((changed & 1) == 0 || restartComposer.getDefaultsInvalid()) {
                restartComposer.startDefaults();
                // currentBodyStyle is restored only when bodyStyle was passed, so a defaulted body
                // style becomes null, and a defaulted titleStyle becomes null as well.
                currentBodyStyle = null;
                if (titleStyleDefault != 0) {
                    currentTitleStyle = null;
                }
                if (bodyStyleDefault == 0) {
                    currentBodyStyle = bodyStyle;
                }
                if (confirmTextDefault != 0) {
                    // Defaulted labels fall back to fixed string literals, and defaulted
                    // cancelable and showCancel become true. Their static slot codes stay, since
                    // these substitutes are constants.
                    currentConfirmText = "تأكيد";
                }
                if ((defaults & 64) != 0) {
                    // The button typography of the theme supplies a defaulted confirmStyle.
                    // -3670017 is ~0x380000 and clears slot 6 (bits 19 to 21) to 0, so callees
                    // compare the value themselves.
                    currentConfirmStyle = MaterialTheme.INSTANCE.getTypography(restartComposer, 8).getButton();
                    dirty &= -3670017;
                }
                currentCancelText = cancelTextDefault != 0 ? "إلغاء" : currentCancelText;
                if (cancelableDefault != 0) {
                    cancelable = true;
                }
                if (showCancelDefault != 0) {
                    showCancel = true;
                }
                if ((defaults & 1024) != 0) {
                    // Defaulted callbacks become the shared no-op singletons. -15, -113 and -897
                    // are the complements of 14, 112 and 896 and reset each callback slot to 0.
                    currentOnConfirm = EmptyConfirmAction.INSTANCE;
                    dirty2 &= -15;
                } else {
                    currentOnConfirm = onConfirm;
                }
                if ((defaults & 2048) != 0) {
                    currentOnCancel = EmptyCancelAction.INSTANCE;
                    dirty2 &= -113;
                } else {
                    currentOnCancel = onCancel;
                }
                if ((defaults & 4096) != 0) {
                    currentOnDismiss = EmptyDismissAction.INSTANCE;
                    dirty2 &= -897;
                } else {
                    currentOnDismiss = onDismiss;
                }
                restartComposer.endDefaults();
            } else {
                // On the restart path, skipCurrentGroup reuses the stored defaults group, and the
                // same slots are cleared so the codes match those of the defaulting path.
                restartComposer.skipCurrentGroup();
                if ((defaults & 64) != 0) {
                    dirty &= -3670017;
                }
                if ((defaults & 1024) != 0) {
                    dirty2 &= -15;
                }
                if ((defaults & 2048) != 0) {
                    dirty2 &= -113;
                }
                currentBodyStyle = bodyStyle;
                currentOnCancel = onCancel;
                currentOnDismiss = onDismiss;
                dirty2 = (defaults & 4096) != 0 ? dirty2 & -897 : dirty2;
                currentOnConfirm = onConfirm;
            }
            // Java local classes capture only effectively final locals, hence these copies of the
            // resolved values and masks for the two lambdas below.
            final String finalConfirmText = currentConfirmText;
            final TextStyle finalConfirmStyle = currentConfirmStyle;
            final Function0<Unit> finalOnConfirm = currentOnConfirm;
            final int finalDirty = dirty;
            final int finalDirty2 = dirty2;
            final boolean finalShowCancel = showCancel;
            final String finalCancelText = currentCancelText;
            final Function0<Unit> finalOnCancel = currentOnCancel;
            final TextStyle finalTitleStyle = currentTitleStyle;
            final TextStyle finalBodyStyle = currentBodyStyle;
            // Builds the actions: a positive button always, and a negative button only when
            // showCancel is true.
            final class ActionsLambda extends Lambda implements Function3<DialogActionsScope, Composer, Integer, Unit> {
                ActionsLambda() {
                    super(3);
                }

                public final void renderActions(DialogActionsScope actionsScope, Composer composer1, int changed2) {
                    Intrinsics.checkNotNullParameter(actionsScope, "$this$ActionsDialog");
                    if ((changed2 & 14) == 0) {
                        changed2 |= composer1.changed(actionsScope) ? 4 : 2;
                    }
                    // 91 keeps bit 0 and bits 1 and 3 of slots 0 and 1, and 18 is the pattern in
                    // which both read same or static.
                    if (((changed2 & 91) ^ 18) == 0 && composer1.getSkipping()) {
                        composer1.skipToGroupEnd();
                    } else {
                        // Slots move into the callee's layout. confirmText is in slot 5 (bits 16
                        // to 18), and >> 15 with & 14 lands it in slot 0. confirmStyle goes from
                        // slot 6 to slot 1, onConfirm from dirty2 slot 0 to slot 4 by << 12, and
                        // the scope to slot 5 by << 15. Defaults 12 sets bits 2 and 3 for the two
                        // false arguments.
                        actionsScope.PositiveButton(finalConfirmText, finalConfirmStyle, false, false, finalOnConfirm, composer1, ((finalDirty >> 15) & 112) | ((finalDirty >> 15) & 14) | ((finalDirty2 << 12) & 57344) | ((changed2 << 15) & 458752), 12);
                        if (finalShowCancel) {
                            // The two branches use distinct replaceable group keys, so the
                            // composer does not match the button's slots against the empty branch
                            // when showCancel flips.
                            composer1.startReplaceableGroup(936343770);
                            // cancelText goes from slot 7 (bits 22 to 24) to slot 0 by >> 21,
                            // onCancel from dirty2 slot 1 to slot 2 by << 3, and the scope to slot
                            // 3. Defaults 2 flags the null style.
                            actionsScope.NegativeButton(finalCancelText, null, finalOnCancel, composer1, ((finalDirty >> 21) & 14) | ((finalDirty2 << 3) & 896) | ((changed2 << 9) & 7168), 2);
                            composer1.endReplaceableGroup();
                        } else {
                            composer1.startReplaceableGroup(936343858);
                            composer1.endReplaceableGroup();
                        }
                    }
                }

                @Override
                public Unit invoke(DialogActionsScope actionsScope, Composer composer1, Integer changed2) {
                    renderActions(actionsScope, composer1, changed2.intValue());
                    return Unit.INSTANCE;
                }
            }
            // Content lays out the title, then the body, each given the scope and its resolved
            // style.
            final class DetailsLambda extends Lambda implements Function3<DialogContentScope, Composer, Integer, Unit> {
                DetailsLambda() {
                    super(3);
                }

                public final void renderDetails(DialogContentScope contentScope, Composer composer1, int changed2) {
                    Intrinsics.checkNotNullParameter(contentScope, "$this$ActionsDialog");
                    if ((changed2 & 14) == 0) {
                        changed2 = (composer1.changed(contentScope) ? 4 : 2) | changed2;
                    }
                    if (((changed2 & 91) ^ 18) == 0 && composer1.getSkipping()) {
                        composer1.skipToGroupEnd();
                    } else {
                        int scopeChanged = changed2 & 14;
                        // title moves from slot 1 to the callee's slot 2 by << 3 while titleStyle
                        // stays in slot 3. Defaults 9 (bits 0 and 3) flags the null and false
                        // arguments.
                        DialogTitleKt.DialogTitle(contentScope, null, title, finalTitleStyle, false, composer1, ((finalDirty << 3) & 896) | scopeChanged | (finalDirty & 7168), 9);
                        // body already sits in slot 2, and bodyStyle moves from slot 4 to slot 3
                        // by >> 3. Defaults 1 flags the null argument.
                        DialogBodyKt.DialogBody(contentScope, null, body, finalBodyStyle, composer1, (finalDirty & 896) | scopeChanged | ((finalDirty >> 3) & 7168), 1);
                    }
                }

                @Override
                public Unit invoke(DialogContentScope contentScope, Composer composer1, Integer changed2) {
                    renderDetails(contentScope, composer1, changed2.intValue());
                    return Unit.INSTANCE;
                }
            }
            // composableLambda keeps one instance per key in the composer, and slots 3 and 4 for
            // actions and content are passed as static (27648 is 6 << 9 | 6 << 12). cancelable
            // moves from slot 8 to slot 1 by >> 21, and onDismiss keeps dirty2 slot 2.
            ActionsDialog(dialogState, cancelable, currentOnDismiss, (Function3) ComposableLambdaKt.composableLambda(restartComposer, -819895564, true, new ActionsLambda()), (Function3) ComposableLambdaKt.composableLambda(restartComposer, -819895323, true, new DetailsLambda()), restartComposer, (dirty & 14) | 27648 | ((dirty >> 21) & 112) | (dirty2 & 896), 0);
        }
        // endRestartGroup returns null when the group needs no restart. Otherwise the lambda
        // re-runs ConfirmDialog with title, body and the resolved optional values, passing changed
        // | 1 so defaults are not recomputed.
        ScopeUpdateScope endScope = restartComposer.endRestartGroup();
        if (endScope != null) {
            final TextStyle restartTitleStyle = currentTitleStyle;
            final TextStyle restartBodyStyle = currentBodyStyle;
            final String restartConfirmText = currentConfirmText;
            final TextStyle restartConfirmStyle = currentConfirmStyle;
            final String restartCancelText = currentCancelText;
            final boolean restartCancelable = cancelable;
            final boolean restartShowCancel = showCancel;
            final Function0<Unit> restartOnConfirm = currentOnConfirm;
            final Function0<Unit> restartOnCancel = currentOnCancel;
            final Function0<Unit> restartOnDismiss = currentOnDismiss;
            final class RestartLambda extends Lambda implements Function2<Composer, Integer, Unit> {
                RestartLambda() {
                    super(2);
                }

                @Override
                public Unit invoke(Composer composer1, Integer changed2) {
                    invoke(composer1, changed2.intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer1, int changed2) {
                    DialogKt.ConfirmDialog(dialogState, title, body, restartTitleStyle, restartBodyStyle, restartConfirmText, restartConfirmStyle, restartCancelText, restartCancelable, restartShowCancel, restartOnConfirm, restartOnCancel, restartOnDismiss, composer1, changed | 1, changed1, defaults);
                }
            }
            endScope.updateScope(new RestartLambda());
        }
    }

    /**
     * The slots are dialogState 0, cancelable 1, onDismiss 2, actions 3 and content 4, and
     * defaults bit n again marks argument n as unset. content must be non-null, while a missing
     * actions argument falls back to the shared holder lambda.
     */
    public static final void ActionsDialog(final DialogState dialogState, boolean cancelable, Function0<Unit> onDismiss, Function3<? super DialogActionsScope, ? super Composer, ? super Integer, Unit> actions, final Function3<? super DialogContentScope, ? super Composer, ? super Integer, Unit> content, Composer composer, final int changed, final int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(dialogState, "dialogState");
        Intrinsics.checkNotNullParameter(content, "content");
        Composer restartComposer = composer.startRestartGroup(-1838935445);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (restartComposer.changed(dialogState) ? 4 : 2) | changed;
        }
        int cancelableDefault = defaults & 2;
        if (cancelableDefault != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= restartComposer.changed(cancelable) ? 32 : 16;
        }
        Function0<Unit> currentOnDismiss;
        // As with confirmStyle, a defaulted onDismiss or actions is coded same (128 or 1024)
        // rather than static, and its slot is cleared once the substitute is chosen.
        if ((changed & 896) == 0) {
            int onDismissChanged;
            if ((defaults & 4) == 0) {
                currentOnDismiss = onDismiss;
                if (restartComposer.changed(onDismiss)) {
                    onDismissChanged = 256;
                } else {
                    onDismissChanged = 128;
                }
            } else {
                currentOnDismiss = onDismiss;
                onDismissChanged = 128;
            }
            dirty |= onDismissChanged;
        } else {
            currentOnDismiss = onDismiss;
        }
        Function3<? super DialogActionsScope, ? super Composer, ? super Integer, Unit> currentActions;
        if ((changed & 7168) == 0) {
            int actionsChanged;
            if ((defaults & 8) == 0) {
                currentActions = actions;
                if (restartComposer.changed(actions)) {
                    actionsChanged = 2048;
                } else {
                    actionsChanged = 1024;
                }
            } else {
                currentActions = actions;
                actionsChanged = 1024;
            }
            dirty |= actionsChanged;
        } else {
            currentActions = actions;
        }
        if ((defaults & 16) != 0) {
            dirty |= 24576;
        } else if ((57344 & changed) == 0) {
            dirty |= restartComposer.changed(content) ? 16384 : 8192;
        }
        // Nothing changed since the last composition: skip the body.
        if (((46811 & dirty) ^ 9362) == 0 && restartComposer.getSkipping()) {
            // 46811 (0xb6db) keeps bit 0 and bits 1 and 3 of the five slots, and 9362 (0x2492) is
            // the pattern in which every slot reads same or static.
            restartComposer.skipToGroupEnd();
        } else {
            // The split is the same as in ConfirmDialog: defaults are resolved on ordinary calls,
            // and the stored group is reused on restarts, where bit 0 is set.
            if ((changed & 1) == 0 || restartComposer.getDefaultsInvalid()) {
                restartComposer.startDefaults();
                if (cancelableDefault != 0) {
                    cancelable = true;
                }
                if ((defaults & 4) != 0) {
                    currentOnDismiss = EmptyActionsDismissAction.INSTANCE;
                    dirty &= -897;
                }
                if ((defaults & 8) != 0) {
                    // A missing actions argument gets the shared empty lambda, and -7169 (~7168)
                    // clears slot 3.
                    currentActions = DialogContentHolder.INSTANCE.getDefaultContent();
                    dirty &= -7169;
                }
                restartComposer.endDefaults();
            } else {
                restartComposer.skipCurrentGroup();
                if ((defaults & 4) != 0) {
                    dirty &= -897;
                }
                if ((defaults & 8) != 0) {
                    dirty &= -7169;
                }
            }
            final int finalDirty = dirty;
            // Wraps content so it runs with DelightDialog's content scope and its own change
            // flags.
            final class ContentLambda extends Lambda implements Function3<DialogContentScope, Composer, Integer, Unit> {
                ContentLambda() {
                    super(3);
                }

                public final void renderContent(DialogContentScope contentScope, Composer composer1, int changed2) {
                    Intrinsics.checkNotNullParameter(contentScope, "$this$DelightDialog");
                    if ((changed2 & 14) == 0) {
                        changed2 |= composer1.changed(contentScope) ? 4 : 2;
                    }
                    if (((changed2 & 91) ^ 18) == 0 && composer1.getSkipping()) {
                        composer1.skipToGroupEnd();
                    } else {
                        // Forwards the scope flags in slot 0 and moves content's own slot 4 (bits
                        // 13 to 15) down to slot 1 by >> 9.
                        content.invoke(contentScope, composer1, (changed2 & 14) | ((finalDirty >> 9) & 112));
                    }
                }

                @Override
                public Unit invoke(DialogContentScope contentScope, Composer composer1, Integer changed2) {
                    renderContent(contentScope, composer1, changed2.intValue());
                    return Unit.INSTANCE;
                }
            }
            ComposableLambda contentLambda = ComposableLambdaKt.composableLambda(restartComposer, -819895940, true, new ContentLambda());
            int shifted = dirty << 15;
            // << 15 moves cancelable from slot 1 to 6 and onDismiss from 2 to 7, and << 18 moves
            // actions from 3 to 9. 100663296 (6 << 24) marks the literal true in slot 8 as static,
            // the second changed value 6 marks content static, and defaults 62 (bits 1 to 5) flags
            // the null, 0L and 0.0f placeholders.
            DelightDialogKt.DelightDialog(dialogState, null, 0L, null, null, 0.0f, cancelable, currentOnDismiss, true, currentActions, (Function3) contentLambda, restartComposer, 100663296 | (dirty & 14) | (3670016 & shifted) | (29360128 & shifted) | ((dirty << 18) & 1879048192), 6, 62);
        }
        // The restart lambda re-sends the resolved cancelable, onDismiss and actions with changed
        // | 1, so the else branch above keeps them instead of resolving defaults again.
        ScopeUpdateScope endScope = restartComposer.endRestartGroup();
        if (endScope != null) {
            final boolean restartCancelable = cancelable;
            final Function0<Unit> restartOnDismiss = currentOnDismiss;
            final Function3<? super DialogActionsScope, ? super Composer, ? super Integer, Unit> restartActions = currentActions;
            final class RestartLambda extends Lambda implements Function2<Composer, Integer, Unit> {
                RestartLambda() {
                    super(2);
                }

                @Override
                public Unit invoke(Composer composer1, Integer changed2) {
                    invoke(composer1, changed2.intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer1, int changed2) {
                    DialogKt.ActionsDialog(dialogState, restartCancelable, restartOnDismiss, restartActions, content, composer1, changed | 1, defaults);
                }
            }
            endScope.updateScope(new RestartLambda());
        }
    }
}
