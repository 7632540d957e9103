/*
 * Function values take positional and named arguments as arrays, and any argument may be an
 * unforced thunk. invokePartial wraps a factory so that fixed values fill chosen positions and the
 * arguments of later calls fill the gaps from left to right. Its getType rebuilds the function
 * type without the filled parameters.
 */
package common;

import java.util.List;

/**
 * A function value: called with positional and named arguments, each possibly a thunk.
 */
public abstract class NodeFactory<T> {
	public abstract T invoke(OriginContext originCtx, Object[] args, Object[] namedArgs);

	public abstract TypeRep getType();

	/**
	 * This function with the given argument positions filled by values; the result takes the
	 * remaining arguments in order.
	 */
	public final NodeFactory<T> invokePartial(final int[] positions, final Object[] values) {
		final NodeFactory<T> whole = this;
		return new NodeFactory<T>() {
			@Override
			public T invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// For positions {1}, values {v} and args {a, b}, all gets three slots with all[1]
				// = v; a then fills slot 0 and b slot 2, giving [a, v, b].
				final Object[] all = new Object[positions.length + args.length];
				for (int i = 0; i < positions.length; i++) {
					all[positions[i]] = values[i];
				}
				for (int i = 0, j = 0; j < args.length; i++) {
					// A null slot counts as a gap, so a fixed value must not be null; if args run
					// short, the trailing slots stay null.
					if (all[i] == null) {
						all[i] = args[j++];
					}
				}
				return whole.invoke(originCtx, all, namedArgs);
			}

			@Override
			public TypeRep getType() {
				final List<TypeRep> spine = TypeRep.spine(whole.getType());
				final FunctionTypeRep f = (FunctionTypeRep) spine.get(0);
				// Function(3) with positions {1} becomes Function(2) applied to parameters 0 and
				// 2, then the result; named parameters are kept.
				TypeRep result = new FunctionTypeRep(f.params - positions.length, f.namedParams);
				for (int i = 0; i < f.params; i++) {
					final int p = i;
					if (java.util.Arrays.stream(positions).noneMatch(q -> q == p)) {
						result = new AppTypeRep(result, spine.get(i + 1));
					}
				}
				return new AppTypeRep(result, spine.get(spine.size() - 1));
			}

			@Override
			public String toString() {
				return "partial application of " + whole;
			}
		};
	}
}
