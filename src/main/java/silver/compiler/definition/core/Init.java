/*
 * Holds this package's attribute counts and slot indices, and its one setup step; Example reads
 * unparse by these indices. init must run before any node here is decorated or reified. It first
 * runs silver.core's setup, then names the Expr unparse slot, installs each production's equations
 * and registers plus for reification.
 */
package silver.compiler.definition.core;

import common.RTTIManager;

/**
 * Attribute counts and indices of this package, and the one step that sets its productions up.
 */
public final class Init {
	/**
	 * Expr takes no inherited attributes and has one synthesized attribute, unparse.
	 */
	public static final int count_inh__ON__Expr = 0, count_syn__ON__Expr = 1;
	public static final int count_syn__ON__QName = 1, count_syn__ON__Name = 1, count_syn__ON__AppExprs = 1, count_syn__ON__AppExpr = 1;
	public static final int count_local__ON__silver_compiler_definition_core_plus = 0;

	/**
	 * Each nonterminal here has one synthesized attribute, so each unparse sits at index 0.
	 */
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_Expr = 0;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_QName = 0;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_Name = 0;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_AppExprs = 0;
	public static final int silver_langutil_unparse__ON__silver_compiler_definition_core_AppExpr = 0;

	private static boolean initialized;

	private Init() {}

	/** Installs the equations and registers the prodletons; later calls do nothing. */
	public static synchronized void init() {
		// The flag is set before the work, so a call that re-enters init from inside it returns at
		// once instead of repeating the setup.
		if (initialized) {
			return;
		}
		initialized = true;
		silver.core.Init.init();
		NExpr.occurs_syn[silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = "silver:langutil:unparse";
		Pplus.initProductionAttributeDefinitions();
		PbaseExpr.initProductionAttributeDefinitions();
		PapplicationExpr.initProductionAttributeDefinitions();
		PqNameId.initProductionAttributeDefinitions();
		PqNameCons.initProductionAttributeDefinitions();
		PnameIdLower.initProductionAttributeDefinitions();
		PsnocAppExprs.initProductionAttributeDefinitions();
		PoneAppExprs.initProductionAttributeDefinitions();
		PpresentAppExpr.initProductionAttributeDefinitions();
		// This step registers only plus; reify needs a registration for each production it meets.
		RTTIManager.registerProdleton(Pplus.prodleton);
	}
}
