/*
 * Production for a call e(es). Its four children are the callee, an opening token, the arguments
 * and a closing token, and it defines only the unparse attribute.
 */
package silver.compiler.definition.core;

import common.Lazy;
import common.StringCatter;
import silver.core.NOriginInfo;

/**
 * A call: e ( es ).
 */
public final class PapplicationExpr extends NExpr {
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

	public PapplicationExpr(final NOriginInfo origin, final boolean isUnique, final Object c_e, final Object c__G_1, final Object c_es, final Object c__G_3) {
		super(origin, isUnique, c_e, c__G_1, c_es, c__G_3);
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:core:applicationExpr";
	}

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	@Override
	public NExpr updateOriginInfo(final NOriginInfo oi) {
		// Rebuilds the node with the same four children and uniqueness flag, changing only the
		// origin.
		return new PapplicationExpr(oi, isUnique, children[0], children[1], children[2], children[3]);
	}

	static void initProductionAttributeDefinitions() {
		// Children 1 and 3 are not read here, and the parentheses are written literally. A callee
		// unparsing to f with arguments unparsing to x, y gives f(x, y).
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = context -> new StringCatter(context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr) + "(" + context.childDecorated(2).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AppExprs) + ")");
	}
}
