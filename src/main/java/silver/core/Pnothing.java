/*
 * The absent case of Maybe: no children, and an isJust equation that Init.init() installs as
 * always false.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.Lazy;
import common.TypeRep;

public final class Pnothing extends NMaybe {
	/**
	 * Shared by every Pnothing and empty until initProductionAttributeDefinitions runs, so reading
	 * isJust before Init.init() returns a null Lazy.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	@Override
	public String getName() {
		return "silver:core:nothing";
	}

	/** The element type is unknown: a type variable. */
	@Override
	public TypeRep getType() {
		return new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("a"));
	}

	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_core_isJust__ON__silver_core_Maybe] = context -> false;
	}
}
