package app.details;

import com.alsavel.ncedc.ui.details.HistoryViewModel;

import ea.q_2;

import fa.p_2;

import t9.u_2;

/**
 * Content of the single lazy item. It holds the view model, the callback and the outer changed
 * flags.
 */
final class HistoryItemContent extends p_2 implements q_2 {
    final int $$changed;
    final HistoryViewModel $historyViewModel;
    final ea.l_2<OrderAction, u_2> $onAction;

    @SuppressWarnings("unchecked")
    HistoryItemContent(HistoryViewModel historyViewModel, ea.l_2<? super OrderAction, u_2> function1, int i) {
        super(3);
        this.$historyViewModel = historyViewModel;
        this.$onAction = (ea.l_2<OrderAction, u_2>) function1;
        this.$$changed = i;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        renderItem((x.i_2) obj, (i0.i_2) obj2, ((Number) obj3).intValue());
        return u_2.a;
    }

    public final void renderItem(x.i_2 item, i0.i_2 composer, int i) {
        fa.o_2.f(item, "$this$item");
        // 81 is 0b1010001. The item is skipped only when these bits equal 16 and t() is true.
        if ((i & 81) == 16 && composer.t()) {
            composer.B();
        } else {
            // This moves bits 7 to 9 down to 4 to 6 and sets bit 3. For example, 0x380 gives 112 |
            // 8 = 120.
            HistoryFieldsKt.showDetails(this.$historyViewModel, this.$onAction, composer, ((this.$$changed >> 3) & 112) | 8);
        }
    }
}
