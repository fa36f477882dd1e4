/*
 * Supplies the content of the single lazy-list item built by showHistoryScreen. It holds the view
 * model, the action callback and the parent's changed flags. Each time it is called it draws the
 * order details through showDetails, unless the composer can skip it.
 */
package app.details;

import com.alsavel.ncedc.ui.details.HistoryViewModel;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;

final class HistoryItemContent extends Lambda implements Function3 {
    final int $$changed;
    final HistoryViewModel $historyViewModel;
    final Function1<OrderAction, Unit> $onAction;

    @SuppressWarnings("unchecked")
    HistoryItemContent(HistoryViewModel historyViewModel, Function1<? super OrderAction, Unit> function1, int i) {
        super(3);
        this.$historyViewModel = historyViewModel;
        this.$onAction = (Function1<OrderAction, Unit>) function1;
        this.$$changed = i;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        renderItem((LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void renderItem(LazyItemScope item, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // (i & 81) == 16 needs bit 4 set and bits 0 and 6 clear: i = 16 may skip, while i = 17
        // always draws.
        if ((i & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Shifts the parent flags right by 3, keeps bits 4 to 6, then sets bit 3: $$changed =
            // 896 gives 112 | 8 = 120.
            HistoryFieldsKt.showDetails(this.$historyViewModel, this.$onAction, composer, ((this.$$changed >> 3) & 112) | 8);
        }
    }
}
