/*
 * Origin info that records both the source node and the redex, along with notes for each, the
 * newly-constructed flag and the origin kind, as six children in constructor order.
 */
package silver.core;

/**
 * Made from the node origin (child 0) while rewriting the node redex (child 1).
 */
public final class PoriginAndRedexOriginInfo extends NOriginInfo {
	public PoriginAndRedexOriginInfo(final Object c_origin, final Object c_redex, final Object c_originNotes, final Object c_newlyConstructed, final Object c_redexNotes, final Object c_typ) {
		super(c_origin, c_redex, c_originNotes, c_newlyConstructed, c_redexNotes, c_typ);
	}

	@Override
	public String getName() {
		return "silver:core:originAndRedexOriginInfo";
	}
}
