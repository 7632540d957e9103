/*
 * Vertex for an inherited attribute of the left-hand side; these are the vertices
 * PexpandVertexFilterTo keeps.
 */
package silver.compiler.definition.flow.driver;

/**
 * An inherited attribute of the left-hand side.
 */
public final class PlhsInhVertex extends NFlowVertex {
	public PlhsInhVertex(final Object c_attr) {
		super(c_attr);
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:flow:driver:lhsInhVertex";
	}
}
