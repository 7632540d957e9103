/*
 * The head of a function type; applying it to the parameter types and then the result forms the
 * full type, which AppTypeRep prints as (R ::= A B).
 */
package common;

/**
 * The function type constructor: applied to its parameter types, then to its result type.
 */
public final class FunctionTypeRep extends TypeRep {
	public final int params;
	public final String[] namedParams;

	public FunctionTypeRep(final int params, final String[] namedParams) {
		this.params = params;
		this.namedParams = namedParams;
	}

	/** The type of a function with these positional parameters and no named ones. */
	public static TypeRep of(final TypeRep result, final TypeRep... params) {
		// of(String, Integer) builds App(App(Function(1), Integer), String).
		TypeRep t = new FunctionTypeRep(params.length, new String[0]);
		for (final TypeRep p : params) {
			t = new AppTypeRep(t, p);
		}
		return new AppTypeRep(t, result);
	}

	@Override
	public String toString() {
		// Prints Function(2), or Function(2; x y) when there are named parameters x and y.
		return "Function(" + params + (namedParams.length == 0 ? "" : "; " + String.join(" ", namedParams)) + ")";
	}
}
