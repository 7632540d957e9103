/*
 * Returns the content of a Pjust, or else the demanded fallback.
 */
package silver.core;

import common.OriginContext;
import common.Util;

public final class PfromMaybe {
	private PfromMaybe() {}

	/** The value in m if it is just, else the fallback. */
	public static Object invoke(final OriginContext originCtx, final Object fallback, final Object m) {
		// The fallback is demanded only when m is not a Pjust; the Pjust child is returned as
		// stored, without passing it through Util.demand.
		return Util.demand(m) instanceof Pjust j ? j.getChild__G_0() : Util.demand(fallback);
	}
}
