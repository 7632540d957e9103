/*
 * Holds a full type name and prints it unchanged; unify compares that text.
 */
package common;

/**
 * A type named by its full name, such as String or silver:core:Maybe.
 */
public final class BaseTypeRep extends TypeRep {
	public final String name;

	public BaseTypeRep(final String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
