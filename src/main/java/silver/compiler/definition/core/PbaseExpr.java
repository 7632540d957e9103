/*
 * Production for a qualified name used as an expression, holding one child. Its unparse text is
 * the name's unparse text.
 */
package silver.compiler.definition.core;

import common.Lazy;
import common.StringCatter;
import silver.core.NOriginInfo;

/**
 * A name used as an expression: q.
 */
public final class PbaseExpr extends NExpr {
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

	public PbaseExpr(final NOriginInfo origin, final boolean isUnique, final Object c_q) {
		super(origin, isUnique, c_q);
	}

	/**
	 * Builds the node with a null origin and a non-unique flag.
	 */
	public PbaseExpr(final Object c_q) {
		this(null, false, c_q);
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:core:baseExpr";
	}

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	@Override
	public NExpr updateOriginInfo(final NOriginInfo oi) {
		return new PbaseExpr(oi, isUnique, children[0]);
	}

	static void initProductionAttributeDefinitions() {
		// The unparse passes the child's QName unparse through unchanged, so a:b stays a:b.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = context -> new StringCatter(context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName).toString());
	}
}
