/*
 * Origin info with four children: the source node, the newly-constructed flag, the notes and the
 * kind; PplusTest reads the notes as child 2.
 */
package silver.core;

/**
 * Made from the node origin (child 0), with notes and the kind of origin.
 */
public final class PoriginOriginInfo extends NOriginInfo {
	public PoriginOriginInfo(final Object c_origin, final Object c_newlyConstructed, final Object c_originNotes, final Object c_typ) {
		super(c_origin, c_newlyConstructed, c_originNotes, c_typ);
	}

	@Override
	public String getName() {
		return "silver:core:originOriginInfo";
	}
}
