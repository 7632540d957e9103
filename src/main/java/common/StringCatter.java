/*
 * Wraps a Java String. Equality, hashing and order all follow the text, so equal strings act as
 * one key in hash and tree maps; the s("Nt") lookups in Example rely on this.
 */
package common;

/**
 * The runtime's string value.
 */
public final class StringCatter implements Comparable<StringCatter> {
	private final String value;

	public StringCatter(final String value) {
		this.value = value;
	}

	/**
	 * Concatenation: new StringCatter(s("ab"), s("c")) holds abc.
	 */
	public StringCatter(final StringCatter left, final StringCatter right) {
		this(left.value + right.value);
	}

	@Override
	public String toString() {
		return value;
	}

	@Override
	public boolean equals(final Object o) {
		return o instanceof StringCatter s && s.value.equals(value);
	}

	@Override
	public int hashCode() {
		return value.hashCode();
	}

	@Override
	public int compareTo(final StringCatter o) {
		return value.compareTo(o.value);
	}
}
