/*
 * Rebuilds values from ASTs. A nonterminal AST is split into a production name, child ASTs and
 * named annotations, and handed to that production's registered prodleton, which builds the node.
 * Any other AST carries its value as child 0. That value is returned once its run-time type, from
 * typeOf, unifies with the requested type.
 */
package common;

import java.util.List;

import common.exceptions.SilverError;
import silver.core.NAST;
import silver.core.PnonterminalAST;

/**
 * Turning an AST back into the value it describes.
 */
public final class Reflection {
	private Reflection() {}

	/**
	 * A production's AST is built by that production's registered prodleton; any other AST holds
	 * its value, which must be of the type asked for.
	 */
	public static Object reify(final ConsCell rules, final TypeRep resultType, final NAST ast) {
		if (ast instanceof PnonterminalAST p) {
			// Child 0 is the production name, child 1 the list of child ASTs and child 2 the list
			// of annotation nodes.
			final String name = p.getChild(0).toString();
			final RTTIManager.Prodleton<?> prodleton = RTTIManager.getProdleton(name);
			if (prodleton == null) {
				throw new SilverError("reify found an AST of unknown production " + name + ".");
			}
			final NAST[] childASTs = ((ConsCell) p.getChild(1)).toList().toArray(new NAST[0]);
			final List<Object> annotations = ((ConsCell) p.getChild(2)).toList();
			final String[] annotationNames = new String[annotations.size()];
			final NAST[] annotationASTs = new NAST[annotations.size()];
			for (int i = 0; i < annotationNames.length; i++) {
				// Each annotation node holds its name as child 0 and its value's AST as child 1.
				final Node named = (Node) annotations.get(i);
				annotationNames[i] = named.getChild(0).toString();
				annotationASTs[i] = (NAST) named.getChild(1);
			}
			return prodleton.reify(ast, rules, resultType, childASTs, annotationNames, annotationASTs);
		}
		final Object value = ast.getChild(0);
		final TypeRep givenType = typeOf(value);
		// A StringCatter value requested as Integer fails with: reify is constructing Integer, but
		// found String AST.
		if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType + ", but found " + givenType + " AST.");
		}
		return value;
	}

	/** The type of a run-time value. */
	public static TypeRep typeOf(final Object value) {
		if (value instanceof Node n) {
			return n.getType();
		}
		if (value instanceof Terminal t) {
			return new BaseTypeRep(t.getName());
		}
		if (value instanceof NodeFactory<?> f) {
			return f.getType();
		}
		// Other values take their Java simple class name, so an Integer is typed Integer; strings
		// are typed String.
		return new BaseTypeRep(value instanceof StringCatter ? "String" : value.getClass().getSimpleName());
	}
}
