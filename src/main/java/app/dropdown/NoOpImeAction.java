package app.dropdown;

import t9.Unit;

import fa.Lambda;

import ea.Function0;

/**
 * This is the default onImeAction. One shared instance does nothing when invoked.
 */
final class NoOpImeAction extends Lambda implements Function0 {

	public static final NoOpImeAction INSTANCE = new NoOpImeAction();

	@Override
	public Object invoke() {
		this.invokeNoOp();
		return Unit.a;
	}

	NoOpImeAction() {
		super(0);
	}

	public final void invokeNoOp() {
	}
}
