/*
 * Raised by DecoratedNode for missing equations and by Reflection for bad ASTs.
 */
package common.exceptions;

/**
 * An error the program itself raises, such as a failed check or error("...").
 */
public class SilverError extends SilverException {
	public SilverError(final String message) {
		super(message);
	}
}
