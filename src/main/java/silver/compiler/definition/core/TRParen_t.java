/*
 * Token class for the right parenthesis: it stores its lexeme and location through Terminal and
 * reports its name.
 */
package silver.compiler.definition.core;

import common.StringCatter;
import silver.core.NLocation;

public final class TRParen_t extends common.Terminal {
	public TRParen_t(final StringCatter lexeme, final NLocation location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:core:RParen_t";
	}
}
