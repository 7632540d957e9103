/*
 * Holds each nonterminal's attribute counts and each attribute's index into its arrays. init()
 * writes the attribute names into the NState and NMaybe tables and installs the isJust equations
 * of Pjust and Pnothing. It must run before those nodes are decorated or named. Because the method
 * is synchronized and checks the flag, repeated or concurrent calls run the body only once.
 */
package silver.core;

/**
 * Attribute counts and indices of this package, and the one step that sets its productions up.
 */
public final class Init {
	public static final int count_inh__ON__State = 1, count_syn__ON__State = 2;
	public static final int count_inh__ON__Maybe = 0, count_syn__ON__Maybe = 1;

	/**
	 * Inherited and synthesized attributes live in separate arrays, so stateIn and stateOut can
	 * both use index 0.
	 */
	public static final int silver_core_stateIn__ON__silver_core_State = 0;
	public static final int silver_core_stateOut__ON__silver_core_State = 0;
	public static final int silver_core_stateVal__ON__silver_core_State = 1;
	public static final int silver_core_isJust__ON__silver_core_Maybe = 0;

	private static boolean initialized;

	private Init() {}

	/** Installs the equations; later calls do nothing. */
	public static synchronized void init() {
		if (initialized) {
			return;
		}
		// The flag is set before the tables are filled, so any later call returns at once.
		initialized = true;
		NState.occurs_inh[silver_core_stateIn__ON__silver_core_State] = "silver:core:stateIn";
		NState.occurs_syn[silver_core_stateOut__ON__silver_core_State] = "silver:core:stateOut";
		NState.occurs_syn[silver_core_stateVal__ON__silver_core_State] = "silver:core:stateVal";
		NMaybe.occurs_syn[silver_core_isJust__ON__silver_core_Maybe] = "silver:core:isJust";
		// These calls fill the shared synthesizedAttributes arrays, which are indexed by the
		// isJust constant above.
		Pjust.initProductionAttributeDefinitions();
		Pnothing.initProductionAttributeDefinitions();
	}
}
