/*
 * Builds the change key for a production by prefixing its name, so foo gives prodDep foo.
 */
package silver.compiler.definition.flow.driver;

import common.OriginContext;
import common.StringCatter;
import common.Util;

public final class PprodDep {
	private PprodDep() {}

	/** The key under which a change to prod is recorded; keys of the other kind never equal it. */
	public static StringCatter invoke(final OriginContext originCtx, final Object prod) {
		return new StringCatter("prodDep " + Util.demand(prod));
	}
}
