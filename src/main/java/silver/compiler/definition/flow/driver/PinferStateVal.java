/*
 * Production for the inference state, with its four values held as annotations. updateAnnos builds
 * a new state with chosen values replaced rather than changing this one.
 */
package silver.compiler.definition.flow.driver;

import common.BaseTypeRep;
import common.TypeRep;

/**
 * The state of flow-type inference: the dependencies changed last round and this round, the flow
 * types by nonterminal and the production graphs by production.
 */
public final class PinferStateVal extends NInferStateVal {
	public PinferStateVal(final Object changedLastRound, final Object changedThisRound, final Object inferFlowTypes, final Object inferGraphs) {
		super(changedLastRound, changedThisRound, inferFlowTypes, inferGraphs);
	}

	/** A null entry keeps the old value. */
	@Override
	public NInferStateVal updateAnnos(final Object[] annos) {
		// Entries are positional, in constructor order: 0 is changedLastRound, 1 changedThisRound,
		// 2 inferFlowTypes and 3 inferGraphs. The array needs all four entries, and because null
		// means keep, a value cannot be set to null this way.
		if (annos == null) {
			return this;
		}
		return new PinferStateVal(
				annos[0] != null ? annos[0] : anno_silver_compiler_definition_flow_driver_changedLastRound,
				annos[1] != null ? annos[1] : anno_silver_compiler_definition_flow_driver_changedThisRound,
				annos[2] != null ? annos[2] : anno_silver_compiler_definition_flow_driver_inferFlowTypes,
				annos[3] != null ? annos[3] : anno_silver_compiler_definition_flow_driver_inferGraphs);
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:flow:driver:inferStateVal";
	}

	@Override
	public TypeRep getType() {
		return new BaseTypeRep("silver:compiler:definition:flow:driver:InferStateVal");
	}
}
