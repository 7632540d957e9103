/*
 * Creates an empty graph: a map ordered by Util.compare, whose values are the target sets that
 * graph Padd fills in.
 */
package silver.util.graph;

import java.util.TreeMap;
import java.util.TreeSet;

import common.OriginContext;

public final class Pempty {
	private Pempty() {}

	/** A graph with no edges: each vertex maps to the set of vertices it has an edge to. */
	public static TreeMap<Object, TreeSet<Object>> invoke(final OriginContext originCtx) {
		return new TreeMap<>(common.Util::compare);
	}
}
