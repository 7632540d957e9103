/*
 * Gives the helpers the runtime shares: demand unwraps a Thunk, and demandIndex stores the forced
 * value back into an argument array. compare gives the total order that tree-based collections
 * here use.
 */
package common;

/**
 * Forcing lazy values, and the one ordering that sets, maps and graphs keep their values in.
 */
public final class Util {
	private Util() {}

	public static Object demand(final Object o) {
		// Only one level is unwrapped here, but Thunk.eval demands its own result, so a thunk of a
		// thunk still yields a plain value.
		return o instanceof Thunk<?> t ? t.eval() : o;
	}

	/** Demands args[index] and stores the value back. */
	public static Object demandIndex(final Object[] args, final int index) {
		return args[index] = demand(args[index]);
	}

	@SuppressWarnings("unchecked")
	public static <T> T uncheckedCast(final Object o) {
		return (T) o;
	}

	/** "a, b" for the names, or the given word when there are none. */
	public static String namesToString(final String[] names, final String none) {
		return names.length == 0 ? none : String.join(", ", names);
	}

	/**
	 * Nodes order by production name, then child by child; other values of one class by their own
	 * order; values of different classes by class name.
	 */
	@SuppressWarnings("unchecked")
	public static int compare(Object a, Object b) {
		a = demand(a);
		b = demand(b);
		if (a instanceof Node x && b instanceof Node y) {
			int c = x.getName().compareTo(y.getName());
			// Children are compared pairwise up to x's child count, and the first difference
			// decides.
			for (int i = 0; c == 0 && i < x.getNumberOfChildren(); i++) {
				c = compare(x.getChild(i), y.getChild(i));
			}
			return c;
		}
		if (a.getClass() != b.getClass()) {
			// Different classes, including a Node against any other value, order by full class
			// name. A StringCatter sorts before an Integer because common.StringCatter comes
			// before java.lang.Integer.
			return a.getClass().getName().compareTo(b.getClass().getName());
		}
		// Values of the same class use their own compareTo, so a StringCatter holding a sorts
		// before one holding b.
		return ((Comparable<Object>) a).compareTo(b);
	}
}
