/*
 * The present case of Maybe: one child, the value, and an isJust equation that Init.init()
 * installs as always true.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.Lazy;
import common.Reflection;
import common.TypeRep;

public final class Pjust extends NMaybe {
	/**
	 * Shared by every Pjust; its entries are null until initProductionAttributeDefinitions runs.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

	public Pjust(final Object c__G_0) {
		super(c__G_0);
	}

	public Object getChild__G_0() {
		return getChild(0);
	}

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	@Override
	public String getName() {
		return "silver:core:just";
	}

	@Override
	public TypeRep getType() {
		// The type argument comes from Reflection.typeOf of the child, so each just reports Maybe
		// applied to its own child's type.
		return new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), Reflection.typeOf(getChild(0)));
	}

	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_core_isJust__ON__silver_core_Maybe] = context -> true;
	}
}
