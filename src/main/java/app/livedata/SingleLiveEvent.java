/*
 * LiveData that delivers each set value at most once. setValue raises an atomic pending flag
 * before dispatch, and every observer is wrapped so it receives a value only if it can clear that
 * flag. The first wrapped observer to run consumes the value, so other observers and later
 * re-subscriptions see nothing until the next setValue.
 */
package app.livedata;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleLiveEvent<T> extends MutableLiveData<T> {
    /**
     * One flag per instance, shared by every observer registered through observe.
     */
    private final AtomicBoolean pending = (new AtomicBoolean(false));

    static {
        new Holder(null);
    }

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(observer, "observer");
        // The caller's observer is never registered directly, only the lifecycle-aware wrapper
        // that checks the pending flag.
        super.observe(owner, value -> deliverIfPending(this, observer, value));
    }

    @Override
    public void setValue(T t) {
        // The flag is set before super.setValue so it is already up when observers are notified
        // during dispatch.
        this.pending.set(true);
        super.setValue(t);
    }

    // Forwards the value only if it was set and not yet consumed.
    private static final void deliverIfPending(SingleLiveEvent this$0, Observer $observer, Object value) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($observer, "$observer");
        // compareAndSet turns true into false only once. With two observers the second finds false
        // and gets nothing, and replaying the stored value on re-observe is also dropped.
        if (this$0.pending.compareAndSet(true, false)) $observer.onChanged(value);
    }

    public static final class Holder {
        private Holder() {
        }

        public Holder(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
