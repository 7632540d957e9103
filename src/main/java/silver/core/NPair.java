/*
 * Base of the pair productions; it only hands its children to DataNode and leaves the type to
 * subclasses such as Ppair.
 */
package silver.core;

import common.DataNode;

public abstract class NPair extends DataNode {
	protected NPair(final Object... children) {
		super(children);
	}
}
