/*
 * Creates an empty set ordered by Util.compare; treeset Padd copies it and extends the copy.
 */
package silver.util.treeset;

import java.util.TreeSet;

import common.OriginContext;

public final class Pempty {
	private Pempty() {}

	/** A set with nothing in it, ordered by common.Util.compare. */
	public static TreeSet<Object> invoke(final OriginContext originCtx) {
		return new TreeSet<>(common.Util::compare);
	}
}
