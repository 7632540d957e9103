package silver.core;

import common.DataNode;
import common.Lazy;

/**
 * An optional value; isJust tells which.
 */
public abstract class NMaybe extends DataNode {
	public static final int num_syn_attrs = Init.count_syn__ON__Maybe;
	public static final String[] occurs_syn = new String[num_syn_attrs];

	protected NMaybe(final Object... children) {
		super(children);
	}

	/** The production's equations, indexed by the Init constants. */
	protected abstract Lazy[] synthesizedAttributes();

	@Override
	public final Lazy getSynthesized(final int index) {
		return synthesizedAttributes()[index];
	}

	@Override
	public final int getNumberOfSynAttrs() {
		return num_syn_attrs;
	}

	@Override
	public final String getNameOfSynAttr(final int index) {
		return occurs_syn[index];
	}
}
