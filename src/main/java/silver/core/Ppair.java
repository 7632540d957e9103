/*
 * A two-child pair whose type is Pair applied to the runtime types of its first and second
 * children.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.Reflection;
import common.TypeRep;

public final class Ppair extends NPair {
	public Ppair(final Object c_fst, final Object c_snd) {
		super(c_fst, c_snd);
	}

	@Override
	public String getName() {
		return "silver:core:pair";
	}

	@Override
	public TypeRep getType() {
		return new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), Reflection.typeOf(getChild(0))), Reflection.typeOf(getChild(1)));
	}
}
