/*
 * Creates an empty multimap ordered by Util.compare, so keys are compared rather than hashed.
 */
package silver.util.treemap;

import java.util.TreeMap;

import common.ConsCell;
import common.OriginContext;

public final class Pempty {
	private Pempty() {}

	/** A map with no keys, ordered by common.Util.compare. Each key holds a list of values. */
	public static TreeMap<Object, ConsCell> invoke(final OriginContext originCtx) {
		return new TreeMap<>(common.Util::compare);
	}
}
