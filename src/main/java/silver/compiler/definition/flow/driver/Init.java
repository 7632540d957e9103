/*
 * Holds the attribute counts and the per-production local slot indices for this package, and sets
 * up its two productions. init first initializes silver.core, then installs the equations of
 * PupdateProdGraph and PupdateFlowType, and only after that registers their prodletons.
 */
package silver.compiler.definition.flow.driver;

import common.RTTIManager;

/**
 * Attribute counts and indices of this package, and the one step that sets its productions up.
 */
public final class Init {
	public static final int count_inh__ON__InferStateVal = 0, count_syn__ON__InferStateVal = 0;
	public static final int count_inh__ON__ProductionGraph = 0, count_syn__ON__ProductionGraph = 0;
	/**
	 * Each local index below must stay under its production's count: updateProdGraph uses slots 0
	 * and 1, and updateFlowType uses slots 0 to 2.
	 */
	public static final int count_local__ON__silver_compiler_definition_flow_driver_updateProdGraph = 2;
	public static final int count_local__ON__silver_compiler_definition_flow_driver_updateFlowType = 3;

	public static final int silver_compiler_definition_flow_driver_FlowTypes_sv_113_8_graph__ON__silver_compiler_definition_flow_driver_updateProdGraph = 0;
	public static final int silver_compiler_definition_flow_driver_FlowTypes_sv_114_8_updatedGraph__ON__silver_compiler_definition_flow_driver_updateProdGraph = 1;
	public static final int silver_compiler_definition_flow_driver_FlowTypes_sv_137_8_graph__ON__silver_compiler_definition_flow_driver_updateFlowType = 0;
	public static final int silver_compiler_definition_flow_driver_FlowTypes_sv_138_8_currentFlowType__ON__silver_compiler_definition_flow_driver_updateFlowType = 1;
	public static final int silver_compiler_definition_flow_driver_FlowTypes_sv_139_8_newEdges__ON__silver_compiler_definition_flow_driver_updateFlowType = 2;

	/**
	 * The flag is set before any setup step runs, so a call that re-enters init on the same thread
	 * while it is still running returns at once instead of recursing.
	 */
	private static boolean initialized;

	private Init() {}

	/** Installs the equations and registers the prodletons; later calls do nothing. */
	public static synchronized void init() {
		if (initialized) {
			return;
		}
		initialized = true;
		silver.core.Init.init();
		PupdateProdGraph.initProductionAttributeDefinitions();
		PupdateFlowType.initProductionAttributeDefinitions();
		RTTIManager.registerProdleton(PupdateProdGraph.prodleton);
		RTTIManager.registerProdleton(PupdateFlowType.prodleton);
	}
}
