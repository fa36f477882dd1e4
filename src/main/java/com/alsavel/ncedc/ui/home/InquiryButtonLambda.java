/*
 * Content of the inquiry button. Run inside the button's RowScope, it shows the inquiry string as
 * bold white 16 sp text unless the composer can skip this recomposition.
 */
package com.alsavel.ncedc.ui.home;

import androidx.compose.material.TextKt;

import com.alsavel.emergency.R;

import androidx.compose.ui.unit.TextUnitKt;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.res.StringResources_androidKt;

final class InquiryButtonLambda extends Lambda implements
        Function3 {
    public static final InquiryButtonLambda INSTANCE = new InquiryButtonLambda();

    InquiryButtonLambda() {
        super(3);
    }

    @Override
    public Object invoke(Object scopeObject, Object composerObject, Object changedObject) {
        // The generic invoke casts its three arguments, unboxes the change flags from Number and
        // always returns Unit.
        renderInquiryButton((RowScope) scopeObject, (Composer) composerObject, ((Number) changedObject).intValue());
        return Unit.INSTANCE;
    }

    public final void renderInquiryButton(RowScope buttonScope, Composer composer, int changed) {
        // A null scope throws before anything is drawn; apart from this check the scope is unused.
        Intrinsics.checkNotNullParameter(buttonScope, "$this$Button");
        // This lambda tests the flags with 81 rather than the 11 used by the two-argument lambdas,
        // and it skips only when that test and getSkipping agree.
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String label = StringResources_androidKt.stringResource(R.string.inquiry, composer, 0);
            long contentColor = Color.Companion.getWhite();
            long fontSize = TextUnitKt.getSp(16);
            FontWeight fontWeight = FontWeight.Companion.getBold();

            TextKt.Text(label, null,
                    contentColor, fontSize, null, fontWeight, null, (long) 0, null, null, (long) 0, 0, false,
                    0, null, null, composer, 3072, 64, 65490);
        }
    }
}
