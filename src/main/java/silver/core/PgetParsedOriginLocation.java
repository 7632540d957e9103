/*
 * Walks origin links from a value to the first parsed origin and returns that origin's location in
 * a Pjust, or a Pnothing.
 */
package silver.core;

import common.Node;
import common.OriginContext;
import common.Util;

public final class PgetParsedOriginLocation {
	private PgetParsedOriginLocation() {}

	/** Follows the chain of origins from x: just the location of the first parsed origin, if any. */
	public static NMaybe invoke(final OriginContext originCtx, final Object x) {
		// The loop stops at a value that is not a node or at a node without an origin; otherwise
		// each step moves to child 0 of the origin info, the node it was made from.
		for (Object o = Util.demand(x); o instanceof Node n && n.getOrigin() != null; ) {
			final NOriginInfo info = n.getOrigin();
			if (info instanceof PparsedOriginInfo) {
				return new Pjust(info.getChild(0));
			}
			o = info.getChild(0);
		}
		return new Pnothing();
	}
}
