/*
 * Token class for the colon: it stores its lexeme and location through Terminal and reports its
 * full name.
 */
package silver.compiler.definition.core;

import common.StringCatter;
import silver.core.NLocation;

public final class TColon_t extends common.Terminal {
	public TColon_t(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:core:Colon_t";
	}
}
