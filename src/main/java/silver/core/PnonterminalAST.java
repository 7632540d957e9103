/*
 * Describes a production application by name, children and annotations; Reflection.reify rejects
 * names it doesn't know, wrong child counts and unexpected annotations.
 */
package silver.core;

/**
 * A production applied to child ASTs (a list) and annotations (a list of pairs of name and AST).
 */
public final class PnonterminalAST extends NAST {
	public PnonterminalAST(final Object c_prodName, final Object c_children, final Object c_annotations) {
		super(c_prodName, c_children, c_annotations);
	}

	@Override
	public String getName() {
		return "silver:core:nonterminalAST";
	}
}
