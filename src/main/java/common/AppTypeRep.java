/*
 * One application step of a type; longer applications nest through constructor, and toString
 * flattens them with TypeRep.spine.
 */
package common;

import java.util.List;
import java.util.stream.Collectors;

/**
 * A type constructor applied to one argument.
 */
public final class AppTypeRep extends TypeRep {
	public final TypeRep constructor;
	public final TypeRep argument;

	public AppTypeRep(final TypeRep constructor, final TypeRep argument) {
		this.constructor = constructor;
		this.argument = argument;
	}

	/** A full function type reads (R ::= A B); any other application reads T<A B>. */
	@Override
	public String toString() {
		final List<TypeRep> spine = spine(this);
		final int n = spine.size();
		// The form is full only when the spine holds the head, params parameters and one result:
		// four entries for Function(2). Function(2) applied to Integer alone prints
		// Function(2)<Integer>.
		if (spine.get(0) instanceof FunctionTypeRep f && n == f.params + 2) {
			return "(" + spine.get(n - 1) + " ::=" + spine.subList(1, n - 1).stream().map(t -> " " + t).collect(Collectors.joining()) + ")";
		}
		return spine.get(0) + "<" + spine.subList(1, n).stream().map(Object::toString).collect(Collectors.joining(" ")) + ">";
	}
}
