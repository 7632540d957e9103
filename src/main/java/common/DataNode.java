/*
 * Data productions get no origin and are never unique.
 */
package common;

/**
 * A node of a data nonterminal: never tracked, never forwarding.
 */
public abstract class DataNode extends Node {
	protected DataNode(final Object... children) {
		super(null, false, children);
	}
}
