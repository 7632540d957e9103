/*
 * Production for one production's flow graph, with its nine values held as annotations.
 * updateAnnos returns a new graph with chosen values replaced; PupdateChangedGraph uses it to swap
 * in a graph with added edges.
 */
package silver.compiler.definition.flow.driver;

import common.BaseTypeRep;
import common.TypeRep;

/**
 * The flow graph of one production, with what it is stitched to.
 */
public final class PproductionGraph extends NProductionGraph {
	public PproductionGraph(final Object flowTypeAttrs, final Object graph, final Object lhsNt, final Object prod, final Object sigNtStitchPoints, final Object stitchPoints, final Object suspectEdges, final Object tileGraph, final Object unstitchedGraph) {
		super(flowTypeAttrs, graph, lhsNt, prod, sigNtStitchPoints, stitchPoints, suspectEdges, tileGraph, unstitchedGraph);
	}

	/** A null entry keeps the old value. */
	@Override
	public NProductionGraph updateAnnos(final Object[] annos) {
		// Entries are positional, in constructor order: 0 flowTypeAttrs, 1 graph, 2 lhsNt, 3 prod,
		// 4 sigNtStitchPoints, 5 stitchPoints, 6 suspectEdges, 7 tileGraph and 8 unstitchedGraph.
		// The array needs nine entries, and a null keeps the old value, so nothing can be cleared
		// this way.
		if (annos == null) {
			return this;
		}
		return new PproductionGraph(
				annos[0] != null ? annos[0] : anno_silver_compiler_definition_flow_driver_flowTypeAttrs,
				annos[1] != null ? annos[1] : anno_silver_compiler_definition_flow_driver_graph,
				annos[2] != null ? annos[2] : anno_silver_compiler_definition_flow_driver_lhsNt,
				annos[3] != null ? annos[3] : anno_silver_compiler_definition_flow_driver_prod,
				annos[4] != null ? annos[4] : anno_silver_compiler_definition_flow_driver_sigNtStitchPoints,
				annos[5] != null ? annos[5] : anno_silver_compiler_definition_flow_driver_stitchPoints,
				annos[6] != null ? annos[6] : anno_silver_compiler_definition_flow_driver_suspectEdges,
				annos[7] != null ? annos[7] : anno_silver_compiler_definition_flow_driver_tileGraph,
				annos[8] != null ? annos[8] : anno_silver_compiler_definition_flow_driver_unstitchedGraph);
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:flow:driver:productionGraph";
	}

	@Override
	public TypeRep getType() {
		return new BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph");
	}
}
