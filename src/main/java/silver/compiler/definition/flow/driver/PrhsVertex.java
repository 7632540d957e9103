/*
 * Vertex for an attribute of a child: child 0 is the signature name and child 1 is the attribute.
 */
package silver.compiler.definition.flow.driver;

/**
 * An attribute of the child with this signature name.
 */
public final class PrhsVertex extends NFlowVertex {
	public PrhsVertex(final Object c_sigName, final Object c_attr) {
		super(c_sigName, c_attr);
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:flow:driver:rhsVertex";
	}
}
