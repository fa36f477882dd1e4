/*
 * Process-wide singleton bus: producers call emit to push NotificationEvents into one mutable
 * shared flow, and subscribers collect the read-only view from getEvents. The flow is created
 * once, in the static initializer, and is shared by all callers.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class NotificationEventBus {

    public static final NotificationEventBus INSTANCE = new NotificationEventBus();

    private static final SharedFlow<NotificationEvent> eventsFlow;

    private static final MutableSharedFlow<NotificationEvent> sharedEvents;

    private NotificationEventBus() {
    }

    static {
        // Mask 7 applies all three default arguments: no replay and no extra buffer. An event
        // emitted while nobody collects is dropped, and emit suspends until each current
        // subscriber has taken it.
        MutableSharedFlow<NotificationEvent> flow = SharedFlowKt.MutableSharedFlow$default(0, 0, null, 7, null);
        sharedEvents = flow;
        eventsFlow = FlowKt.asSharedFlow(flow);
    }

    public final SharedFlow<NotificationEvent> getEvents() {
        return eventsFlow;
    }

    public final Object emit(NotificationEvent notificationEvent, Continuation<? super Unit> continuation) {
        Object result = sharedEvents.emit(notificationEvent, continuation);
        // Compiled suspend form: returns the suspension marker while emit is suspended, otherwise
        // Unit once delivery is done.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
