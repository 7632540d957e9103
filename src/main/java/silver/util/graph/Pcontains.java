/*
 * Checks whether a graph has an edge by looking up the edge's source in the map and testing its
 * target set.
 */
package silver.util.graph;

import java.util.TreeMap;
import java.util.TreeSet;

import common.Node;
import common.OriginContext;
import common.Util;

public final class Pcontains {
	private Pcontains() {}

	/** Whether the graph has the edge, a pair (from, to). */
	@SuppressWarnings("unchecked")
	public static Boolean invoke(final OriginContext originCtx, final Object edge, final Object graph) {
		final Node e = (Node) Util.demand(edge);
		final TreeSet<Object> targets = ((TreeMap<Object, TreeSet<Object>>) Util.demand(graph)).get(e.getChild(0));
		// A source with no entry gives false; both lookups use the map's and set's ordering, so
		// Util.compare decides equality.
		return targets != null && targets.contains(e.getChild(1));
	}
}
