/*
 * Kotlin callers can take this object as a () -> Unit. invoke calls the empty invokeNoOp and then
 * returns the Unit.INSTANCE that Function0 requires.
 */
package app.dropdown;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * This is the default onImeAction. One shared instance does nothing when invoked.
 */
final class NoOpImeAction extends Lambda implements Function0 {

	public static final NoOpImeAction INSTANCE = new NoOpImeAction();

	@Override
	public Object invoke() {
		this.invokeNoOp();
		return Unit.INSTANCE;
	}

	NoOpImeAction() {
		// The arity passed to Lambda is 0, matching Function0.
		super(0);
	}

	public final void invokeNoOp() {
	}
}
