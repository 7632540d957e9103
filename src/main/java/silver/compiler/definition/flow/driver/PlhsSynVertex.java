/*
 * Vertex for a synthesized attribute of the left-hand side; PexpandVertexFilterTo starts its walk
 * at one of these.
 */
package silver.compiler.definition.flow.driver;

/**
 * A synthesized attribute of the left-hand side.
 */
public final class PlhsSynVertex extends NFlowVertex {
	public PlhsSynVertex(final Object c_attr) {
		super(c_attr);
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:flow:driver:lhsSynVertex";
	}
}
