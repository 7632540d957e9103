/*
 * Base of the origin-info productions; all of them report the type silver:core:OriginInfo, and
 * PgetParsedOriginLocation follows their child 0.
 */
package silver.core;

import common.BaseTypeRep;
import common.DataNode;
import common.TypeRep;

/**
 * Where a node came from.
 */
public abstract class NOriginInfo extends DataNode {
	protected NOriginInfo(final Object... children) {
		super(children);
	}

	@Override
	public final TypeRep getType() {
		return new BaseTypeRep("silver:core:OriginInfo");
	}
}
