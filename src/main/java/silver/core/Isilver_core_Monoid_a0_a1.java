/*
 * Turns the list Plus instance into a Monoid: mempty delegates to empty (the nil list) and append
 * delegates to alt, which is how PflatMap joins lists.
 */
package silver.core;

import common.ConsCell;
import common.NodeFactory;

/**
 * The monoid of a type constructor with Plus: empty is mempty, alt is append.
 */
public final class Isilver_core_Monoid_a0_a1 {
	private final Isilver_core_Plus_List plus;

	public Isilver_core_Monoid_a0_a1(final Isilver_core_Plus_List plus) {
		this.plus = plus;
	}

	public ConsCell getMember_mempty() {
		return plus.getMember_empty();
	}

	public NodeFactory<ConsCell> getMember_append() {
		return plus.getMember_alt();
	}
}
