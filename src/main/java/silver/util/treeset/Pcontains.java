/*
 * Demands both arguments and tests membership using the set's own ordering; for sets from Pempty,
 * Util.compare decides equality.
 */
package silver.util.treeset;

import java.util.TreeSet;

import common.OriginContext;
import common.Util;

public final class Pcontains {
	private Pcontains() {}

	public static Boolean invoke(final OriginContext originCtx, final Object element, final Object set) {
		return ((TreeSet<?>) Util.demand(set)).contains(Util.demand(element));
	}
}
