/*
 * A childless node that carries only the origin it is built with; it is named
 * silver:core:ambientOrigin and typed silver:core:AmbientOriginNT.
 */
package silver.core;

import common.BaseTypeRep;
import common.Node;
import common.TypeRep;

/**
 * A node that holds nothing but its origin: the origin of the code that builds it.
 */
public final class PambientOrigin extends Node {
	public PambientOrigin(final NOriginInfo origin, final boolean isUnique) {
		super(origin, isUnique);
	}

	@Override
	public String getName() {
		return "silver:core:ambientOrigin";
	}

	@Override
	public TypeRep getType() {
		return new BaseTypeRep("silver:core:AmbientOriginNT");
	}
}
