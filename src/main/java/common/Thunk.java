/*
 * Memoizes one computation: the first eval runs code and demands its result.
 */
package common;

/**
 * A value computed at most once, on first demand.
 */
public final class Thunk<T> {
	public interface Evaluable<T> {
		T eval();
	}

	private Evaluable<T> code;
	private Object value;

	public Thunk(final Evaluable<T> code) {
		this.code = code;
	}

	@SuppressWarnings("unchecked")
	public T eval() {
		if (code != null) {
			value = Util.demand(code.eval());
			// Clearing code marks the value as computed and drops the closure.
			code = null;
		}
		return (T) value;
	}
}
