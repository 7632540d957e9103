/*
 * Never returns: it demands the message, converts it with toString and throws it as a SilverError.
 */
package silver.core;

import common.OriginContext;
import common.Util;
import common.exceptions.SilverError;

public final class Perror {
	private Perror() {}

	/** Raises the message as a SilverError. */
	public static Object invoke(final OriginContext originCtx, final Object message) {
		throw new SilverError(Util.demand(message).toString());
	}
}
