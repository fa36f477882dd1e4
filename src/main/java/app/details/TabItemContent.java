/*
 * Draws the body of one tab as a padded ClickableCard whose elevation and color depend on whether
 * the tab is selected, with a TabLabel for the title as its content. The card's click action is a
 * SelectTabAction kept in the composer's remembered slot. Recompositions with the same callback
 * and index therefore reuse one instance instead of allocating a new action on every pass.
 */
package app.details;

import app.components.ClickableCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.ui.graphics.Color;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.shape.RoundedCornerShape;

final class TabItemContent extends Lambda implements Function3 {
    final boolean isSelected;
    final Function1<? super ComplaintTab, Unit> onTabSelected;
    final int index;
    final int changed;
    final String title;

    TabItemContent(boolean z, Function1<? super ComplaintTab, Unit> function1, int i, int i2, String str) {
        super(3);
        this.isSelected = z;
        this.onTabSelected = function1;
        this.index = i;
        this.changed = i2;
        this.title = str;
    }

    public final void invoke(ColumnScope tabScope, Composer composer, int flags) {
        Intrinsics.checkNotNullParameter(tabScope, "$this$Tab");
        // The body is skipped when (flags & 0x51) equals 0x10 and the composer reports it may
        // skip; otherwise the card is built again.
        if ((flags & 0x51 ^ 0x10) == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier modifier = PaddingKt.padding(Modifier.Companion, Dp.constructorImpl(3));
            // A selected tab is raised 8dp on a white card, while an unselected one has no
            // elevation on a transparent card, so only the selected tab stands out.
            float elevation = Dp.constructorImpl(this.isSelected ? 8 : 0);
            long color = this.isSelected ? Color.Companion.getWhite() : Color.Companion.getTransparent();
            RoundedCornerShape shape = TabScreen.getTabShape();
            Function1<? super ComplaintTab, Unit> keyCallback = this.onTabSelected;
            Integer keyIndex = this.index;
            Function1<? super ComplaintTab, Unit> callback = this.onTabSelected;
            int tabIndex = this.index;
            // Remembers the click action, recreating it when the callback or index changes.
            composer.startReplaceableGroup(-3686552);
            boolean invalid = composer.changed(keyCallback) | composer.changed(keyIndex);
            Object action = composer.rememberedValue();
            // A new action is built on first composition, while the slot still holds the empty
            // marker, or when either key changed; e.g. an unchanged callback with index 2 keeps
            // the stored action, and a change from index 2 to 3 replaces it.
            if (invalid || action == Composer.Companion.getEmpty()) {
                action = new SelectTabAction(callback, tabIndex);
                composer.updateRememberedValue(action);
            }
            composer.endReplaceableGroup();
            // The card gets the padding modifier, the shared shape, the color and elevation chosen
            // above, the remembered action as its click handler and a composable wrapping TabLabel
            // as its content.
            ClickableCardKt.ClickableCard(modifier, null, shape, color, 0L, elevation, (Function0) action, (Function2) ComposableLambdaKt.composableLambda(composer, -819893140, true, new TabLabel(this.title)), composer, 12583350, 16);
        }
    }

    @Override
    public Object invoke(Object first, Object second, Object third) {
        invoke((ColumnScope) first, (Composer) second, ((Number) third).intValue());
        return Unit.INSTANCE;
    }
}
