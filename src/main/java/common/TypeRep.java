/*
 * Base of the runtime type forms. unify compares two types by structure, and spine flattens a
 * chain of applications for printing and partial application.
 */
package common;

import java.util.ArrayList;
import java.util.List;

/**
 * The runtime form of a type: a named type, a function type constructor, or one type applied to
 * another.
 */
public abstract class TypeRep {
	/** True when the two types are the same type. */
	public static boolean unify(final TypeRep a, final TypeRep b) {
		if (a instanceof AppTypeRep x && b instanceof AppTypeRep y) {
			return unify(x.constructor, y.constructor) && unify(x.argument, y.argument);
		}
		// Other types match when their class and printed text agree: two BaseTypeReps named String
		// unify, but FunctionTypeRep(1) and BaseTypeRep("Function(1)") do not.
		return a.getClass() == b.getClass() && a.toString().equals(b.toString());
	}

	/** The head of an application followed by its arguments in order. */
	static List<TypeRep> spine(TypeRep t) {
		final List<TypeRep> result = new ArrayList<>();
		for (; t instanceof AppTypeRep a; t = a.constructor) {
			// Prepending while walking down the constructors turns App(App(F, A), B) into [F, A,
			// B].
			result.add(0, a.argument);
		}
		result.add(0, t);
		return result;
	}
}
