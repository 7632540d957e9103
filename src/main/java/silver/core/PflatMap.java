/*
 * Applies f to each list element and folds the results together with the monoid's append, starting
 * from mempty.
 */
package silver.core;

import java.util.List;

import common.ConsCell;
import common.NodeFactory;
import common.OriginContext;
import common.Util;

public final class PflatMap {
	private PflatMap() {}

	/** f applied to each element of xs, the results joined in order by the monoid. */
	public static Object invoke(final OriginContext originCtx, final Isilver_core_Monoid_a0_a1 monoid, final Object f, final Object xs) {
		final NodeFactory<?> fn = (NodeFactory<?>) Util.demand(f);
		final List<Object> items = ((ConsCell) Util.demand(xs)).toList();
		Object result = monoid.getMember_mempty();
		// Folding from the last element keeps the order: for [x,y] the result is append(f y,
		// mempty), then append(f x, that). An empty list returns mempty unchanged.
		for (int i = items.size() - 1; i >= 0; i--) {
			result = monoid.getMember_append().invoke(originCtx, new Object[] {fn.invoke(originCtx, new Object[] {items.get(i)}, null), result}, null);
		}
		return result;
	}
}
