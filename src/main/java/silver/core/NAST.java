/*
 * Base of the AST description productions; every subclass reports the single type silver:core:AST
 * and passes its children to DataNode as given.
 */
package silver.core;

import common.BaseTypeRep;
import common.DataNode;
import common.TypeRep;

/**
 * The description of a value, as Reflection.reify reads it.
 */
public abstract class NAST extends DataNode {
	protected NAST(final Object... children) {
		super(children);
	}

	@Override
	public final TypeRep getType() {
		return new BaseTypeRep("silver:core:AST");
	}
}
