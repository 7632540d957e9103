/*
 * Wraps a string as a one-child AST; reify rejects it where a nonterminal child is expected.
 */
package silver.core;

/**
 * A string.
 */
public final class PstringAST extends NAST {
	public PstringAST(final Object c_s) {
		super(c_s);
	}

	@Override
	public String getName() {
		return "silver:core:stringAST";
	}
}
