/*
 * Production for a plain name made of one identifier token. Its unparse attribute is the token's
 * string form.
 */
package silver.compiler.definition.core;

import common.Lazy;
import common.StringCatter;
import silver.core.NOriginInfo;

/**
 * A name: the text of its token.
 */
public final class PnameIdLower extends NName {
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

	public PnameIdLower(final NOriginInfo origin, final boolean isUnique, final Object c_id) {
		super(origin, isUnique, c_id);
	}

	/**
	 * Same as the full constructor, but with a null origin and isUnique false.
	 */
	public PnameIdLower(final Object c_id) {
		this(null, false, c_id);
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:core:nameIdLower";
	}

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	static void initProductionAttributeDefinitions() {
		// The token child is taken as is rather than decorated, and its toString becomes the text.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name] = context -> new StringCatter(context.childAsIs(0).toString());
	}
}
