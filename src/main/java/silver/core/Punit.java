/*
 * The one unit value: the private constructor makes singleton the only instance, which is named
 * silver:core:unit and typed silver:core:Unit.
 */
package silver.core;

import common.BaseTypeRep;
import common.DataNode;
import common.TypeRep;

public final class Punit extends DataNode {
	public static final Punit singleton = new Punit();

	private Punit() {}

	@Override
	public String getName() {
		return "silver:core:unit";
	}

	@Override
	public TypeRep getType() {
		return new BaseTypeRep("silver:core:Unit");
	}
}
