/*
 * Base of the two stitch point kinds. PupdateChangedGraph treats a PnonterminalStitchPoint as a
 * nonterminal point and any other kind as a production point.
 */
package silver.compiler.definition.flow.driver;

import common.BaseTypeRep;
import common.DataNode;
import common.TypeRep;

/**
 * Where another graph's edges are copied into a production graph, onto the vertices of the child
 * named in child 1. Child 0 names the graph copied from.
 */
public abstract class NStitchPoint extends DataNode {
	protected NStitchPoint(final Object... children) {
		super(children);
	}

	@Override
	public final TypeRep getType() {
		return new BaseTypeRep("silver:compiler:definition:flow:driver:StitchPoint");
	}
}
