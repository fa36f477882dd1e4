/*
 * Holds the back icon as one shared composable lambda built from GoBackIcon.INSTANCE when the
 * class loads. Callers read it through getBackIcon, so every caller gets that same instance.
 */
package notifications.ui;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class NotificationsComposables {
    public static final NotificationsComposables INSTANCE = new NotificationsComposables();
    public static Function2<Composer, Integer, Unit> backIcon = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-985536152, false, GoBackIcon.INSTANCE);

    public final Function2<Composer, Integer, Unit> getBackIcon() {
        return backIcon;
    }
}
