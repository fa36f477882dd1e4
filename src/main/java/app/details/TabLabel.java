/*
 * Renders a tab title as one line of bold, centered 12sp text, padded 8dp on every side and based
 * on the theme's body1 style. The title is upper-cased with the first locale of the current
 * Android configuration, so casing follows that language's rules.
 */
package app.details;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import androidx.compose.material.MaterialTheme;
import androidx.compose.material.TextKt;

import androidx.compose.ui.unit.TextUnitKt;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.ui.unit.Dp;
import androidx.core.os.ConfigurationCompat;
import androidx.compose.runtime.Composer;

final class TabLabel extends Lambda implements Function2 {
    final String title;

    @Override
    public Object invoke(Object first, Object second) {
        invoke((Composer) first, ((Number) second).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // When (changed & 0xb) equals 2 and the composer may skip, the text from the last pass is
        // left in place.
        if ((changed & 0xb ^ 2) == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            int textAlign = TextAlign.Companion.getCenter();
            int overflow = TextOverflow.Companion.getEllipsis();
            float padding = 8;
            float vertical = Dp.constructorImpl(padding);
            float horizontal = Dp.constructorImpl(padding);
            Modifier paddedModifier = PaddingKt.padding(Modifier.Companion, horizontal, vertical);
            FontWeight fontWeight = FontWeight.Companion.getBold();
            TextStyle style = MaterialTheme.INSTANCE.getTypography(composer, 8).getBody1();
            // Reading LocalConfiguration through consume ties this label to the configuration, so
            // a locale change recomposes it; get(0) takes the first locale in the list.
            Locale locale = ConfigurationCompat.getLocales(composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).get(0);
            String upperTitle = this.title.toUpperCase(locale);
            // The arguments after the title set the padding modifier, 12sp size, bold weight,
            // center alignment, ellipsis overflow, no soft wrap and at most one line, so a long
            // title is cut with an ellipsis.
            TextKt.Text(upperTitle, paddedModifier, 0L, TextUnitKt.getSp(12), null, fontWeight, null, 0L, null, TextAlign.boxImpl(textAlign),
                    0L, overflow, false, 1, null, style, composer, 1073744896, 3520, 17876);
        }
    }

    TabLabel(String name) {
        super(2);
        this.title = name;
    }
}
