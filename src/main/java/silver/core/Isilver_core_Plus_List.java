/*
 * Supplies the empty list and a function value that appends two lists; its getType reports List a,
 * List a to List a, with the result first.
 */
package silver.core;

import java.util.List;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.TypeRep;
import common.Util;

/**
 * Lists: the empty list, and appending as the alternative.
 */
public final class Isilver_core_Plus_List {
	public ConsCell getMember_empty() {
		return ConsCell.nil;
	}

	public NodeFactory<ConsCell> getMember_alt() {
		return new NodeFactory<ConsCell>() {
			@Override
			public ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// The first list is copied into a Java list so its elements can be prepended from
				// the back; the second list is reused as the tail and is not copied.
				final List<Object> front = ((ConsCell) Util.demand(args[0])).toList();
				ConsCell result = (ConsCell) Util.demand(args[1]);
				// Example: [1,2] and [3]: i=1 gives 2:[3], then i=0 gives 1:2:[3]. An empty first
				// list returns the second list itself.
				for (int i = front.size() - 1; i >= 0; i--) {
					result = new ConsCell(front.get(i), result);
				}
				return result;
			}

			@Override
			public TypeRep getType() {
				final TypeRep list = new AppTypeRep(new BaseTypeRep("silver:core:List"), new BaseTypeRep("a"));
				return FunctionTypeRep.of(list, list, list);
			}
		};
	}
}
