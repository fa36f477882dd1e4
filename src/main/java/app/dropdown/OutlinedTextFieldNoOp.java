package app.dropdown;

import t9.Unit;

import ea.Function0;
import fa.Lambda;

/**
 * Shared do-nothing onClick, used when the caller omits onClick. Invoking it only returns Unit.
 */
final class OutlinedTextFieldNoOp extends Lambda implements Function0 {
    public static final OutlinedTextFieldNoOp instance = new OutlinedTextFieldNoOp();

    OutlinedTextFieldNoOp() {
        super(0);
    }

    @Override
    public Object invoke() {
        invokeInternal();
        return Unit.INSTANCE;
    }

    public final void invokeInternal() {
    }

}
