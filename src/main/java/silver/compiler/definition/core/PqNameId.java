/*
 * Production for an unqualified name wrapping one Name child. It is the base of the right-nested
 * QName chain.
 */
package silver.compiler.definition.core;

import common.Lazy;
import common.StringCatter;
import silver.core.NOriginInfo;

/**
 * A name without a grammar: n.
 */
public final class PqNameId extends NQName {
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

	public PqNameId(final NOriginInfo origin, final boolean isUnique, final Object c_n) {
		super(origin, isUnique, c_n);
	}

	/**
	 * Builds the node with a null origin and isUnique false.
	 */
	public PqNameId(final Object c_n) {
		this(null, false, c_n);
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:core:qNameId";
	}

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	static void initProductionAttributeDefinitions() {
		// The QName unparse is the child's Name unparse, so x stays x.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName] = context -> new StringCatter(context.childDecorated(0).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name).toString());
	}
}
