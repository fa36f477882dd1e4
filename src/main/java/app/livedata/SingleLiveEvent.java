package app.livedata;

import androidx.lifecycle.f0_2;
import androidx.lifecycle.g0_2;
import androidx.lifecycle.v_2;

import fa.h_2;
import fa.o_2;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Delivers each value set through n at most once, across all observers.
 */
public final class SingleLiveEvent<T> extends f0_2<T> {
    private final AtomicBoolean pending = (new AtomicBoolean(false));

    static {
        new Holder(null);
    }

    @Override
    public void h(v_2 owner, g0_2<? super T> observer) {
        o_2.f(owner, "owner");
        o_2.f(observer, "observer");
        // Each observer is wrapped, so delivery goes through the pending flag rather than straight
        // to the observer.
        super.h(owner, value -> deliverIfPending(this, observer, value));
    }

    @Override
    public void n(T t) {
        // The flag is raised before the superclass call, so any delivery that call triggers finds
        // the value pending.
        this.pending.set(true);
        super.n(t);
    }

    // Forwards the value only if it was set and not yet consumed.
    private static final void deliverIfPending(SingleLiveEvent this$0, g0_2 $observer, Object value) {
        o_2.f(this$0, "this$0");
        o_2.f($observer, "$observer");
        // Only one caller can win compareAndSet, so with several observers just the first one sees
        // each value.
        if (this$0.pending.compareAndSet(true, false)) $observer.a(value);
    }

    public static final class Holder {
        private Holder() {
        }

        public Holder(h_2 $constructor_marker) {
            this();
        }
    }
}
