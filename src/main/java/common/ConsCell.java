/*
 * A lazy linked list. head() and tail() force a Thunk once and store the value back in the cell,
 * so later reads skip it. fromList builds from the back, so items keep their order.
 */
package common;

import java.util.ArrayList;
import java.util.List;

/**
 * A list cell whose head and tail may be thunks, demanded when read.
 */
public final class ConsCell {
	/**
	 * Emptiness is identity with this instance; a new ConsCell(null, null) is not nil.
	 */
	public static final ConsCell nil = new ConsCell(null, null);

	private Object head;
	private Object tail;

	public ConsCell(final Object head, final Object tail) {
		this.head = head;
		this.tail = tail;
	}

	public boolean isNil() {
		return this == nil;
	}

	public Object head() {
		return head = Util.demand(head);
	}

	public ConsCell tail() {
		return (ConsCell) (tail = Util.demand(tail));
	}

	public List<Object> toList() {
		final List<Object> result = new ArrayList<>();
		for (ConsCell c = this; !c.isNil(); c = c.tail()) {
			result.add(c.head());
		}
		return result;
	}

	public static ConsCell fromList(final List<?> items) {
		ConsCell result = nil;
		for (int i = items.size() - 1; i >= 0; i--) {
			result = new ConsCell(items.get(i), result);
		}
		return result;
	}

	@Override
	public String toString() {
		return toList().toString();
	}
}
