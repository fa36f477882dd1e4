/*
 * A zero-argument click action that hands its captured service slug and request reference to the
 * order-detail callback. NotificationItemContent builds and remembers one instance per row.
 */
package notifications.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class OpenOrderAction extends Lambda implements Function0 {
    final Function2<String, String, Unit> openOrderDetail;
    final String serviceSlug;
    final String requestRefId;

    @Override
    public Object invoke() {
        open();
        return Unit.INSTANCE;
    }

    /**
     * Forwards both strings unchanged in slug-then-reference order, matching the callback's two
     * String parameters.
     */
    public final void open() {
        openOrderDetail.invoke(serviceSlug, requestRefId);
    }

    OpenOrderAction(Function2<? super String, ? super String, Unit> openOrderDetail, String serviceSlug, String requestRefId) {
        super(0);
        this.openOrderDetail = (Function2<String, String, Unit>) openOrderDetail;
        this.serviceSlug = serviceSlug;
        this.requestRefId = requestRefId;
    }
}
