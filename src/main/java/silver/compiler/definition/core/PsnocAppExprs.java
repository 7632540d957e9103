/*
 * Production that adds one argument after an existing list, so the arguments a, b, c nest to the
 * left as ((a), b), c.
 */
package silver.compiler.definition.core;

import common.Lazy;
import common.StringCatter;
import silver.core.NOriginInfo;

/**
 * Arguments followed by one more: es , e.
 */
public final class PsnocAppExprs extends NAppExprs {
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

	public PsnocAppExprs(final NOriginInfo origin, final boolean isUnique, final Object c_es, final Object c__G_1, final Object c_e) {
		super(origin, isUnique, c_es, c__G_1, c_e);
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:core:snocAppExprs";
	}

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	static void initProductionAttributeDefinitions() {
		// Writes the earlier list, the separator token's text, a space, and then the last
		// argument. A list unparsing to a, a comma token and b gives a, b.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AppExprs] = context -> new StringCatter(context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AppExprs) + context.childAsIs(1).toString() + " " + context.childDecorated(2).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AppExpr));
	}
}
