/*
 * The one shared root parent; its context has a null lhs and nil notes.
 */
package common;

/**
 * The context above every root: it has no node and gives no inherited attributes.
 */
public final class TopNode extends DecoratedNode {
	public static final TopNode singleton = new TopNode();

	private TopNode() {
		super(null, null, null);
	}
}
