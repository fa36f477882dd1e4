/*
 * Holds the shared default actions lambda for ActionsDialog: a remembered composable lambda around
 * EmptyDialogContent, read through getDefaultContent when the caller leaves actions unset.
 */
package app.dialog;

import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import scope.DialogActionsScope;

import kotlin.Unit;

public final class DialogContentHolder {
    /**
     * Mutable static, so assigning it changes the default seen by later compositions.
     */
    public static Function3<DialogActionsScope, Composer, Integer, Unit> defaultContent = (Function3) ComposableLambdaKt.composableLambdaInstance(-985532500, false, EmptyDialogContent.INSTANCE);
    public static final DialogContentHolder INSTANCE = new DialogContentHolder();

    public final Function3<DialogActionsScope, Composer, Integer, Unit> getDefaultContent() {
        return defaultContent;
    }
}
