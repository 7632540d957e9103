/*
 * Performs one stitching step for a production graph. For each stitch point whose dependency key
 * is reported changed, it gathers attribute pairs, either from the nonterminal's flow type or from
 * the other production's graph through PexpandVertexFilterTo. Each pair becomes an edge between
 * two vertices of the stitched child, and only edges the graph lacks are kept. The result is
 * nothing, or just the graph with only its graph annotation replaced.
 */
package silver.compiler.definition.flow.driver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import common.ConsCell;
import common.NodeFactory;
import common.OriginContext;
import common.Util;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Plus_List;
import silver.core.NMaybe;
import silver.core.PflatMap;
import silver.core.Pjust;
import silver.core.Pnothing;
import silver.core.Ppair;

public final class PupdateChangedGraph {
	private PupdateChangedGraph() {}

	/**
	 * Adds to the graph the edges of every stitch point whose dependency changed says is changed:
	 * just the graph with the new edges, or nothing when the graph already has them all.
	 */
	public static NMaybe invoke(final OriginContext originCtx, final Object c_graph, final Object c_prodEnv, final Object c_ntEnv, final NodeFactory<Boolean> changed) {
		final NProductionGraph graph = (NProductionGraph) Util.demand(c_graph);
		final Object edges = graph.getAnno_silver_compiler_definition_flow_driver_graph();
		final List<Object> newEdges = new ArrayList<>();
		for (final Object point : graph.getAnno_silver_compiler_definition_flow_driver_stitchPoints().toList()) {
			final NStitchPoint sp = (NStitchPoint) point;
			final boolean onNt = sp instanceof PnonterminalStitchPoint;
			final Object dependency = onNt ? PntDep.invoke(originCtx, sp.getChild(0)) : PprodDep.invoke(originCtx, sp.getChild(0));
			// The changed predicate gets the key as its only argument, with no named arguments.
			if (!changed.invoke(originCtx, new Object[] {dependency}, null)) {
				continue;
			}
			final List<Object> pairs = new ArrayList<>();
			if (onNt) {
				for (final Map.Entry<Object, TreeSet<Object>> e : PfindFlowType.invoke(originCtx, sp.getChild(0), c_ntEnv).entrySet()) {
					// Each synthesized key maps to its inherited set, so a key s with the set {i,
					// j} yields the pairs (s, i) and (s, j).
					e.getValue().forEach(inh -> pairs.add(new Ppair(e.getKey(), inh)));
				}
			} else {
				final NProductionGraph other = PfindProductionGraph.invoke(originCtx, sp.getChild(0), c_prodEnv);
				// invokePartial fixes the graph argument at index 1, so each of the other graph's
				// flowTypeAttrs is passed as attr, and the list monoid concatenates the results.
				pairs.addAll(((ConsCell) PflatMap.invoke(originCtx, new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()),
						PexpandVertexFilterTo.factory.invokePartial(new int[] {1}, new Object[] {other}),
						other.getAnno_silver_compiler_definition_flow_driver_flowTypeAttrs())).toList());
			}
			for (final Object p : pairs) {
				final Ppair pair = (Ppair) p;
				// For example, child e with the pair (pp, env) gives the edge from e.pp to e.env.
				final Ppair edge = new Ppair(new PrhsVertex(sp.getChild(1), pair.getChild(0)), new PrhsVertex(sp.getChild(1), pair.getChild(1)));
				// Each edge is checked only against the graph as it was on entry, not against
				// edges gathered earlier in this call.
				if (!silver.util.graph.Pcontains.invoke(originCtx, edge, edges)) {
					newEdges.add(edge);
				}
			}
		}
		// Nothing is returned when no edge is new, so an unchanged graph is told apart from an
		// updated one.
		if (newEdges.isEmpty()) {
			return new Pnothing();
		}
		return new Pjust(graph.updateAnnos(new Object[] {null, silver.util.graph.Padd.invoke(originCtx, ConsCell.fromList(newEdges), edges), null, null, null, null, null, null, null}));
	}
}
