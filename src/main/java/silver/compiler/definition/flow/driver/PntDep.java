/*
 * Builds the change key for a nonterminal by prefixing its name, so Expr gives ntDep Expr.
 */
package silver.compiler.definition.flow.driver;

import common.OriginContext;
import common.StringCatter;
import common.Util;

public final class PntDep {
	private PntDep() {}

	/** The key under which a change to nt is recorded; keys of the other kind never equal it. */
	public static StringCatter invoke(final OriginContext originCtx, final Object nt) {
		return new StringCatter("ntDep " + Util.demand(nt));
	}
}
