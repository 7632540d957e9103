/*
 * Returns a copy of the map in which one key's list is replaced; the input map stays as it was.
 */
package silver.util.treemap;

import java.util.TreeMap;

import common.ConsCell;
import common.OriginContext;
import common.Util;

public final class Pupdate {
	private Pupdate() {}

	/** A new map in which the key holds exactly the given values. */
	public static TreeMap<Object, ConsCell> invoke(final OriginContext originCtx, final Object key, final Object values, final Object map) {
		@SuppressWarnings("unchecked")
		final TreeMap<Object, ConsCell> result = new TreeMap<>((TreeMap<Object, ConsCell>) Util.demand(map));
		result.put(Util.demand(key), (ConsCell) Util.demand(values));
		return result;
	}
}
