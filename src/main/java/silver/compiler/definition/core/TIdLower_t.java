/*
 * Token class for the lower-case identifier: it stores its lexeme and location through Terminal
 * and reports its name.
 */
package silver.compiler.definition.core;

import common.StringCatter;
import silver.core.NLocation;

public final class TIdLower_t extends common.Terminal {
	public TIdLower_t(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:core:IdLower_t";
	}
}
