package app.dialog;

import ea.Function3;

import i0.Composer;

import p0.ComposableLambdaKt;

import scope.DialogActionsScope;

import t9.Unit;

public final class DialogContentHolder {
    /**
     * Default actions for ActionsDialog. EmptyDialogContent is wrapped once here so every default
     * use gets the same object.
     */
    public static Function3<DialogActionsScope, Composer, Integer, Unit> defaultContent = (Function3) ComposableLambdaKt.c(-985532500, false, EmptyDialogContent.INSTANCE);
    public static final DialogContentHolder INSTANCE = new DialogContentHolder();

    public final Function3<DialogActionsScope, Composer, Integer, Unit> getDefaultContent() {
        return defaultContent;
    }
}
