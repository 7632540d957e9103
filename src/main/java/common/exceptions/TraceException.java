/*
 * Adds where a failure happened while keeping the original failure as its cause.
 */
package common.exceptions;

/**
 * Wraps a failure with where it happened, keeping the failure as its cause.
 */
public class TraceException extends SilverException {
	public TraceException(final String message, final Throwable cause) {
		super(message, cause);
	}
}
