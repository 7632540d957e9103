/*
 * Keeps the list elements for which the predicate returns true, in their original order.
 */
package silver.core;

import java.util.ArrayList;
import java.util.List;

import common.ConsCell;
import common.NodeFactory;
import common.OriginContext;
import common.Util;

public final class Pfilter {
	private Pfilter() {}

	/** The elements of xs for which f is true, in order. */
	public static ConsCell invoke(final OriginContext originCtx, final NodeFactory<Boolean> f, final Object xs) {
		final List<Object> kept = new ArrayList<>();
		for (final Object x : ((ConsCell) Util.demand(xs)).toList()) {
			// Each element is passed as the only positional argument, not demanded first, with
			// null named arguments; the predicate runs once per element.
			if (f.invoke(originCtx, new Object[] {x}, null)) {
				kept.add(x);
			}
		}
		return ConsCell.fromList(kept);
	}
}
