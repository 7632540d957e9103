/*
 * Base of the name productions: it passes the origin, uniqueness flag and children to Node, and
 * always reports the Name type, with the count taken from Init.
 */
package silver.compiler.definition.core;

import common.BaseTypeRep;
import common.Node;
import common.TypeRep;
import silver.core.NOriginInfo;

public abstract class NName extends Node {
	public static final int num_syn_attrs = Init.count_syn__ON__Name;

	protected NName(final NOriginInfo origin, final boolean isUnique, final Object... children) {
		super(origin, isUnique, children);
	}

	@Override
	public final TypeRep getType() {
		return new BaseTypeRep("silver:compiler:definition:core:Name");
	}
}
