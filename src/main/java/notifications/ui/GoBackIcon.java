/*
 * Draws the back-arrow drawable as a black icon described as "Go back", with 8dp of padding on its
 * end side only. It is a stateless two-argument function of a Composer and a change-flags word,
 * and NotificationsComposables wraps its single INSTANCE as a composable lambda. When the flags
 * report no change and the composer is skipping, it skips its group instead of drawing again.
 */
package notifications.ui;

import androidx.compose.material.IconKt;

import com.alsavel.emergency.R;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.graphics.painter.Painter;
import kotlin.jvm.functions.Function2;

final class GoBackIcon extends Lambda implements Function2 {
    public static final GoBackIcon INSTANCE = new GoBackIcon();

    public final void invoke(Composer composer, int i) {
        if ((i & 11) != 2 || !composer.getSkipping()) {
            Painter icon = PainterResources_androidKt.painterResource(R.drawable.ic_arrow_back, composer, 0);
            Modifier modifier = PaddingKt.padding$default(Modifier.Companion, 0.0f, 0.0f, Dp.constructorImpl(8), 0.0f, 11, null);
            IconKt.Icon(icon, "Go back", modifier, Color.Companion.getBlack(), composer, 440, 0);
            return;
        }
        composer.skipToGroupEnd();
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Generic entry point: unboxes the flags word, runs the typed invoke and returns Unit, as
        // Function2 requires.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    GoBackIcon() {
        super(2);
    }
}
