package app.livedata;

/**
 * Holds a single value that can be handed out only once through take().
 */
public class OneShot<T> {

    private final T value;
    private boolean taken;

    /**
     * The value may be null, and then take() returns null on every call.
     */
    public OneShot(T value) {
        this.value = value;
    }

    // Hands out the value once; every later call returns null.
    public final T take() {
        if (taken) return null;
        taken = true;
        return value;
    }
}
