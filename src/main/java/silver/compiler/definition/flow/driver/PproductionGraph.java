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
	public NProductionGraph updateAnnos(final Object[] e) {
		if (e == null) {
			return this;
		}
		return new PproductionGraph(
				e[0] != null ? e[0] : anno_silver_compiler_definition_flow_driver_flowTypeAttrs,
				e[1] != null ? e[1] : anno_silver_compiler_definition_flow_driver_graph,
				e[2] != null ? e[2] : anno_silver_compiler_definition_flow_driver_lhsNt,
				e[3] != null ? e[3] : anno_silver_compiler_definition_flow_driver_prod,
				e[4] != null ? e[4] : anno_silver_compiler_definition_flow_driver_sigNtStitchPoints,
				e[5] != null ? e[5] : anno_silver_compiler_definition_flow_driver_stitchPoints,
				e[6] != null ? e[6] : anno_silver_compiler_definition_flow_driver_suspectEdges,
				e[7] != null ? e[7] : anno_silver_compiler_definition_flow_driver_tileGraph,
				e[8] != null ? e[8] : anno_silver_compiler_definition_flow_driver_unstitchedGraph);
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
