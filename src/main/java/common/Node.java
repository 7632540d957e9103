/*
 * Base of every production's node. It holds the origin, the uniqueness flag and a children array
 * whose slots may hold thunks. Its defaults mean no equations, no forward, no locals and no
 * annotations. DecoratedNode reads these hooks to evaluate attributes, so a subclass overrides
 * only what its production has. decorate builds the DecoratedNode that owns the memo.
 */
package common;

import java.util.ArrayList;
import java.util.List;

import silver.core.NOriginInfo;

/**
 * An undecorated tree node: one production applied to its children. Productions that keep their
 * children in the shared array need not override the child accessors.
 */
public abstract class Node {
	public final boolean isUnique;
	/** Where this node came from; null for nodes that keep no origin. */
	protected final NOriginInfo origin;
	protected final Object[] children;

	protected Node(final NOriginInfo origin, final boolean isUnique, final Object... children) {
		this.origin = origin;
		this.isUnique = isUnique;
		this.children = children;
	}

	public abstract String getName();

	public abstract TypeRep getType();

	public NOriginInfo getOrigin() {
		return origin;
	}

	public int getNumberOfChildren() {
		return children.length;
	}

	public Object getChild(final int index) {
		// Forces a thunked child and writes the value back, so the thunk runs once and later reads
		// see the plain value.
		return children[index] = Util.demand(children[index]);
	}

	public Object getChildLazy(final int index) {
		// Returns the slot as stored, which may still be an unforced Thunk.
		return children[index];
	}

	public String getNameOfChild(final int index) {
		return null;
	}

	public boolean isChildDecorable(final int index) {
		// Forces the child to test it; terminals, strings and other plain values are not
		// decorable.
		return getChild(index) instanceof Node;
	}

	/** The equation that decorates a child elsewhere (see DecoratedNode.childDecorated). */
	public Lazy getChildDecSite(final int index) {
		return null;
	}

	public Lazy[] getChildInheritedAttributes(final int index) {
		return null;
	}

	/** This production's equation for a synthesized attribute, or null. */
	public Lazy getSynthesized(final int index) {
		return null;
	}

	/**
	 * DecoratedNode calls evalForward only when this returns true, so a forwarding production must
	 * override both.
	 */
	public boolean hasForward() {
		return false;
	}

	public Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production " + getName() + " does not forward");
	}

	/** Equations for the forward's inherited attributes; a null slot passes this node's own on. */
	public Lazy[] getForwardInheritedAttributes() {
		return new Lazy[0];
	}

	public Node evalUndecorate(final DecoratedNode context) {
		return this;
	}

	public int getNumberOfLocalAttrs() {
		return 0;
	}

	public String getNameOfLocalAttr(final int index) {
		return null;
	}

	public Lazy getLocal(final int key) {
		return null;
	}

	public boolean getLocalIsForward(final int key) {
		return false;
	}

	public boolean isLocalDecorable(final int key) {
		return false;
	}

	public Lazy getLocalDecSite(final int key) {
		return null;
	}

	public Lazy[] getLocalInheritedAttributes(final int key) {
		return null;
	}

	// What the nonterminal says about its attributes.
	public int getNumberOfSynAttrs() {
		return 0;
	}

	public String getNameOfSynAttr(final int index) {
		// Stands in for the name in error messages when a subclass gives none, as #0 for index 0.
		return "#" + index;
	}

	public String getNameOfInhAttr(final int index) {
		return "#" + index;
	}

	/** The nonterminal's default equation for a synthesized attribute, or null. */
	public Lazy getDefaultSynthesized(final int index) {
		return null;
	}

	public TransOccursInfo getTransOccurs(final int index) {
		return null;
	}

	public String[] getAnnoNames() {
		return new String[0];
	}

	public Object getAnno(final String name) {
		throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
	}

	/** This node with the annotations replaced; a null array, or a null entry, keeps the old. */
	public Node updateAnnos(final Object[] annos) {
		return this;
	}

	public RTTIManager.Prodleton<?> getProdleton() {
		return null;
	}

	public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inheritedAttributes) {
		return new DecoratedNode(this, parent, inheritedAttributes);
	}

	/** Decorated with no inherited attributes. */
	public DecoratedNode decorate() {
		// The inherited array is null, so any inherited read on the result raises SilverError.
		return decorate(TopNode.singleton, null);
	}

	/** A synthesized attribute of this node decorated with no inherited attributes. */
	public Object synthesized(final int index) {
		// Each call builds a new decoration, so nothing is memoized between calls.
		return decorate().synthesized(index);
	}

	@Override
	public String toString() {
		final List<String> parts = new ArrayList<>();
		for (int i = 0; i < getNumberOfChildren(); i++) {
			parts.add(String.valueOf(getChild(i)));
		}
		// Keeps the part of the name after the last colon and forces every child. For
		// silver:compiler:definition:core:plus with children printing as x, + and y, this gives
		// plus(x, +, y). A name with no colon is kept whole.
		return getName().substring(getName().lastIndexOf(':') + 1) + "(" + String.join(", ", parts) + ")";
	}
}
