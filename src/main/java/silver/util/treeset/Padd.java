/*
 * Returns a new set holding the old set's elements plus the list's; the input set is unchanged.
 */
package silver.util.treeset;

import java.util.TreeSet;

import common.ConsCell;
import common.OriginContext;
import common.Util;

public final class Padd {
	private Padd() {}

	/** A new set: the set's elements and the list's. */
	public static TreeSet<Object> invoke(final OriginContext originCtx, final Object elements, final Object set) {
		@SuppressWarnings("unchecked")
		final TreeSet<Object> result = new TreeSet<>((TreeSet<Object>) Util.demand(set));
		result.addAll(((ConsCell) Util.demand(elements)).toList());
		return result;
	}
}
