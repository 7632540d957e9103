/*
 * Looks up a production's graph in the map from production to list, and takes the list's head.
 */
package silver.compiler.definition.flow.driver;

import java.util.TreeMap;

import common.ConsCell;
import common.OriginContext;
import common.Util;
import common.exceptions.SilverError;

public final class PfindProductionGraph {
	private PfindProductionGraph() {}

	/** The graph that the map holds for the production. */
	@SuppressWarnings("unchecked")
	public static NProductionGraph invoke(final OriginContext originCtx, final Object prod, final Object graphs) {
		final Object name = Util.demand(prod);
		final ConsCell found = ((TreeMap<Object, ConsCell>) Util.demand(graphs)).get(name);
		// A missing key or an empty list throws a SilverError naming the production; no default
		// graph is made.
		if (found == null || found.isNil()) {
			throw new SilverError("No production graph for " + name);
		}
		return (NProductionGraph) found.head();
	}
}
