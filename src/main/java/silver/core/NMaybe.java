/*
 * Base of the Maybe productions, holding the table of synthesized-attribute names that Pjust and
 * Pnothing share.
 */
package silver.core;

import common.DataNode;

/**
 * An optional value; isJust tells which.
 */
public abstract class NMaybe extends DataNode {
	public static final int num_syn_attrs = Init.count_syn__ON__Maybe;
	/**
	 * Sized from Init's count and filled by Init.init(); until then getNameOfSynAttr returns null,
	 * and an index outside 0..count-1 throws.
	 */
	public static final String[] occurs_syn = new String[num_syn_attrs];

	protected NMaybe(final Object... children) {
		super(children);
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
