/*
 * Names the production, the child and its index when a child's reify fails; the child's own
 * failure stays as the cause.
 */
package common.exceptions;

/**
 * Reifying one child of a production failed.
 */
public class ChildReifyTraceException extends TraceException {
	public ChildReifyTraceException(final String prodName, final String childName, final int childCount, final int index, final Throwable cause) {
		super("While reifying child " + childName + " (index " + index + " of " + childCount + " children) of production " + prodName, cause);
	}
}
