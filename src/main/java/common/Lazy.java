/*
 * Equations read everything they need from the DecoratedNode passed in.
 */
package common;

/**
 * An equation: evaluated against the DecoratedNode it belongs to.
 */
public interface Lazy {
	Object eval(DecoratedNode context);

	/** Where the equation is written, if known. */
	default silver.core.NLocation getSourceLocation() {
		return null;
	}
}
