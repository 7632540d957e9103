/*
 * Raised, for example, by Node for a forward or annotation it lacks.
 */
package common.exceptions;

/**
 * A broken promise inside the runtime or generated code.
 */
public class SilverInternalError extends SilverException {
	public SilverInternalError(final String message) {
		super(message);
	}
}
