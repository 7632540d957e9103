/*
 * Supplies string append as a function value: invoke demands both arguments and builds a
 * StringCatter of the first followed by the second, and getType reports String, String to String.
 */
package silver.core;

import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.TypeRep;
import common.Util;

/**
 * Strings under concatenation.
 */
public final class Isilver_core_Semigroup_String {
	public NodeFactory<StringCatter> getMember_append() {
		return new NodeFactory<StringCatter>() {
			@Override
			public StringCatter invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				return new StringCatter((StringCatter) Util.demand(args[0]), (StringCatter) Util.demand(args[1]));
			}

			@Override
			public TypeRep getType() {
				// FunctionTypeRep.of takes the result type first and then the parameters, as the
				// (R ::= A C) rendering in RuntimeTest shows.
				final TypeRep s = new BaseTypeRep("String");
				return FunctionTypeRep.of(s, s, s);
			}
		};
	}
}
