/*
 * Base of State nodes, which have one inherited and two synthesized attributes. Init.init() writes
 * their names into the static tables that the name getters read. The nonterminalton gives the
 * runtime registry the name silver:core:State.
 */
package silver.core;

import common.Node;
import common.RTTIManager;

/**
 * A state action: given the state as stateIn, it gives the new state as stateOut and its result
 * as stateVal.
 */
public abstract class NState extends Node {
	public static final int num_inh_attrs = Init.count_inh__ON__State, num_syn_attrs = Init.count_syn__ON__State;
	/**
	 * Both tables are shared by every State node and hold null until Init.init() runs.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];

	/**
	 * The origin is always null here and no children are passed to Node.
	 */
	protected NState(final boolean isUnique) {
		super(null, isUnique);
	}

	@Override
	public final int getNumberOfSynAttrs() {
		return num_syn_attrs;
	}

	@Override
	public final String getNameOfSynAttr(final int index) {
		return occurs_syn[index];
	}

	@Override
	public final String getNameOfInhAttr(final int index) {
		return occurs_inh[index];
	}

	public static final RTTIManager.Nonterminalton<NState> nonterminalton = new RTTIManager.Nonterminalton<NState>() {
		@Override
		public String getName() {
			return "silver:core:State";
		}
	};
}
