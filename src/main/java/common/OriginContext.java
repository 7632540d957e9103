/*
 * Carries the node being built and its notes to the code that constructs new nodes, which stamps
 * them with a construction origin.
 */
package common;

import silver.core.NOriginInfo;
import silver.core.PoriginOriginInfo;

/**
 * The node under construction (lhs) and the notes attached to what it builds.
 */
public final class OriginContext {
	public final Node lhs;
	public final ConsCell notes;

	public OriginContext(final Node lhs, final ConsCell notes) {
		this.lhs = lhs;
		// Null notes become nil, so notes is never null.
		this.notes = notes == null ? ConsCell.nil : notes;
	}

	/** The origin of a node built here: it records lhs as where it came from. */
	public NOriginInfo makeNewConstructionOrigin(final boolean newlyConstructed) {
		// Each call builds a new PoriginOriginInfo of kind setAtConstruction holding lhs, the flag
		// and the notes.
		return new PoriginOriginInfo(lhs, newlyConstructed, notes, OriginsUtil.SET_AT_CONSTRUCTION_OIT);
	}
}
