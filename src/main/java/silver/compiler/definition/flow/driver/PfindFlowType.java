/*
 * Looks up a nonterminal's flow type graph in the map from nonterminal to list, and uses the
 * list's first element.
 */
package silver.compiler.definition.flow.driver;

import java.util.TreeMap;
import java.util.TreeSet;

import common.ConsCell;
import common.OriginContext;
import common.Util;

public final class PfindFlowType {
	private PfindFlowType() {}

	/** The flow type that the map holds for the nonterminal, or the empty graph. */
	@SuppressWarnings("unchecked")
	public static TreeMap<Object, TreeSet<Object>> invoke(final OriginContext originCtx, final Object nt, final Object flowTypes) {
		final ConsCell found = ((TreeMap<Object, ConsCell>) Util.demand(flowTypes)).get(Util.demand(nt));
		// An absent key or an empty list gives a new empty graph rather than an error.
		return found == null || found.isNil() ? silver.util.graph.Pempty.invoke(originCtx) : (TreeMap<Object, TreeSet<Object>>) found.head();
	}
}
