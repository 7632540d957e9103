/*
 * Keeps a static registry from production name to prodleton, the object Reflection asks to rebuild
 * a node from its AST. A production must be registered, as the package Init steps do, before reify
 * meets its name. Prodleton and Nonterminalton are the abstract descriptions each production and
 * nonterminal supplies.
 */
package common;

import java.util.HashMap;
import java.util.Map;

import silver.core.NAST;

/**
 * Run-time descriptions of nonterminals and productions, and the productions registered by name.
 */
public final class RTTIManager {
	/**
	 * A HashMap, so registering a second prodleton under the same name replaces the first.
	 */
	private static final Map<String, Prodleton<?>> prodletons = new HashMap<>();

	private RTTIManager() {}

	public static void registerProdleton(final Prodleton<?> prodleton) {
		prodletons.put(prodleton.getName(), prodleton);
	}

	/** The production registered under the name, or null. */
	public static Prodleton<?> getProdleton(final String name) {
		return prodletons.get(name);
	}

	public abstract static class Nonterminalton<T> {
		public abstract String getName();
	}

	public abstract static class Prodleton<T> {
		/** Builds the production's node from its AST, checking the type, children and annotations. */
		public abstract T reify(NAST origAST, ConsCell rules, TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs);

		public abstract T constructDirect(Object[] children, Object[] annos);

		public abstract String getName();

		public abstract Nonterminalton<?> getNonterminalton();

		public abstract String getTypeUnparse();

		public abstract int getChildCount();

		public abstract int getAnnoCount();

		public abstract String[] getOccursInh();

		public abstract String[] getChildNames();

		public abstract String[] getChildTypes();

		public abstract Lazy[][] getChildInheritedAttributes();
	}
}
