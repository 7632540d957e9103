/*
 * Base of location nodes: it passes a null origin to Node, takes uniqueness from the caller, and
 * reports the type silver:core:Location for every subclass.
 */
package silver.core;

import common.BaseTypeRep;
import common.Node;
import common.TypeRep;

/**
 * A span of a source file.
 */
public abstract class NLocation extends Node {
	protected NLocation(final boolean isUnique, final Object... children) {
		super(null, isUnique, children);
	}

	@Override
	public final TypeRep getType() {
		return new BaseTypeRep("silver:core:Location");
	}
}
