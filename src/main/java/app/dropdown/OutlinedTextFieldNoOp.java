/*
 * Do-nothing onClick that OutlinedTextField uses when the caller omits onClick; the single shared
 * instance keeps the value identical across compositions.
 */
package app.dropdown;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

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
