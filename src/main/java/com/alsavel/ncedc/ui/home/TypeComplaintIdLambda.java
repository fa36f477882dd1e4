/*
 * Composable text that shows the type_complaint_id string in the palette's hint color at 14 sp. It
 * skips itself on a recomposition where the change flags and the composer allow it.
 */
package com.alsavel.ncedc.ui.home;

import androidx.compose.material.TextKt;

import com.alsavel.emergency.R;

import androidx.compose.ui.unit.TextUnitKt;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import theme.ColorPalette;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.jvm.functions.Function2;

final class TypeComplaintIdLambda extends Lambda implements Function2 {
    public static final TypeComplaintIdLambda INSTANCE = new TypeComplaintIdLambda();

    TypeComplaintIdLambda() {
        super(2);
    }

    @Override
    public Object invoke(Object composerObject, Object changedObject) {
        invoke((Composer) composerObject, ((Number) changedObject).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The string is resolved through stringResource on each run. The color is read from
            // ColorPalette rather than from the Material theme, so theme changes do not affect it.
            TextKt.Text(StringResources_androidKt.stringResource(R.string.type_complaint_id, composer, 0), null, ColorPalette.getHint(), TextUnitKt.getSp(14), null, null, null, (long) 0, null, null, (long) 0, 0, false, 0, null, null, composer, 3072, 64, 65522);
        }
    }
}
