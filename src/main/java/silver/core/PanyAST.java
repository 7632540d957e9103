/*
 * Wraps any value as a one-child AST; PplusTest uses it for the children that reify turns back
 * into nodes.
 */
package silver.core;

/**
 * Any value, as it is.
 */
public final class PanyAST extends NAST {
	public PanyAST(final Object c_x) {
		super(c_x);
	}

	@Override
	public String getName() {
		return "silver:core:anyAST";
	}
}
