/*
 * A click callback for one tab: invoke calls selectTab, which looks up the ComplaintTab constant
 * at the stored index and passes it to the stored onTabSelected.
 */
package app.details;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SelectTabAction extends Lambda implements Function0 {
    final Function1<? super ComplaintTab, Unit> onTabSelected;
    final int index;

    SelectTabAction(Function1<? super ComplaintTab, Unit> function1, int i) {
        super(0);
        this.onTabSelected = function1;
        this.index = i;
    }

    @Override
    public Object invoke() {
        selectTab();
        return Unit.INSTANCE;
    }

    public final void selectTab() {
        // index must be a valid ComplaintTab ordinal, or this array lookup throws.
        this.onTabSelected.invoke(ComplaintTab.values()[this.index]);
    }
}
