/*
 * Adds a list of (from, to) edges to a graph stored as a map from each vertex to its target set.
 * It returns a new map and leaves the input map and its sets unchanged.
 */
package silver.util.graph;

import java.util.TreeMap;
import java.util.TreeSet;

import common.ConsCell;
import common.Node;
import common.OriginContext;
import common.Util;

public final class Padd {
	private Padd() {}

	/** A new graph: the graph's edges and the list's, each edge a pair (from, to). */
	@SuppressWarnings("unchecked")
	public static TreeMap<Object, TreeSet<Object>> invoke(final OriginContext originCtx, final Object edges, final Object graph) {
		// The sorted-map copy keeps the input's comparator, but at this point it still shares the
		// input's target sets.
		final TreeMap<Object, TreeSet<Object>> result = new TreeMap<>((TreeMap<Object, TreeSet<Object>>) Util.demand(graph));
		for (final Object e : ((ConsCell) Util.demand(edges)).toList()) {
			final Node edge = (Node) e;
			final TreeSet<Object> old = result.get(edge.getChild(0));
			// An existing set is copied before the add, so the input graph's sets never change; a
			// new source vertex gets an empty set ordered by Util.compare. Adding an edge that is
			// already present leaves a single entry.
			final TreeSet<Object> targets = old == null ? silver.util.treeset.Pempty.invoke(originCtx) : new TreeSet<>(old);
			targets.add(edge.getChild(1));
			result.put(edge.getChild(0), targets);
		}
		return result;
	}
}
