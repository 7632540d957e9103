/*
 * Base of the vertex kinds of a production graph. It passes the children that identify a vertex to
 * DataNode and always reports the FlowVertex type.
 */
package silver.compiler.definition.flow.driver;

import common.BaseTypeRep;
import common.DataNode;
import common.TypeRep;

/**
 * A vertex of a production graph: an attribute on the left-hand side or on a child.
 */
public abstract class NFlowVertex extends DataNode {
	protected NFlowVertex(final Object... children) {
		super(children);
	}

	@Override
	public final TypeRep getType() {
		return new BaseTypeRep("silver:compiler:definition:flow:driver:FlowVertex");
	}
}
