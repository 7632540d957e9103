/*
 * Base of the AppExpr nodes: it passes origin, uniqueness and children up to Node and fixes one
 * runtime type for every production of the nonterminal.
 */
package silver.compiler.definition.core;

import common.BaseTypeRep;
import common.Node;
import common.TypeRep;
import silver.core.NOriginInfo;

public abstract class NAppExpr extends Node {
	/**
	 * A single synthesized attribute, per Init's count.
	 */
	public static final int num_syn_attrs = Init.count_syn__ON__AppExpr;

	protected NAppExpr(final NOriginInfo origin, final boolean isUnique, final Object... children) {
		super(origin, isUnique, children);
	}

	@Override
	public final TypeRep getType() {
		return new BaseTypeRep("silver:compiler:definition:core:AppExpr");
	}
}
