/*
 * Production for a qualified name built from a Name, a separator token and the rest as a QName, so
 * a:b:c nests to the right.
 */
package silver.compiler.definition.core;

import common.Lazy;
import common.StringCatter;
import silver.core.NOriginInfo;

/**
 * A qualified name: n : q.
 */
public final class PqNameCons extends NQName {
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

	public PqNameCons(final NOriginInfo origin, final boolean isUnique, final Object c_n, final Object c__G_1, final Object c_q) {
		super(origin, isUnique, c_n, c__G_1, c_q);
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:core:qNameCons";
	}

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	static void initProductionAttributeDefinitions() {
		// Joins the three pieces with no added spaces. If n unparses to a, the separator token
		// prints :, and q unparses to b:c, the result is a:b:c.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName] = context -> new StringCatter(context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name) + context.childAsIs(1).toString() + context.childDecorated(2).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName));
	}
}
