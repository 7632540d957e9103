/*
 * Tells whether a list is empty by demanding it and asking ConsCell.isNil.
 */
package silver.core;

import common.ConsCell;
import common.OriginContext;
import common.Util;

public final class Pnull {
	private Pnull() {}

	/** Whether the list is empty. */
	public static Boolean invoke(final OriginContext originCtx, final Object xs) {
		return ((ConsCell) Util.demand(xs)).isNil();
	}
}
