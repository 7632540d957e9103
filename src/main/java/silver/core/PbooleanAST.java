/*
 * Wraps a boolean value as a one-child AST named silver:core:booleanAST.
 */
package silver.core;

/**
 * A boolean.
 */
public final class PbooleanAST extends NAST {
	public PbooleanAST(final Object c_b) {
		super(c_b);
	}

	@Override
	public String getName() {
		return "silver:core:booleanAST";
	}
}
