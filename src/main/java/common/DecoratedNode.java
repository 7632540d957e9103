/*
 * Decorates a Node. The parent supplies inherited equations as a Lazy array, and every read goes
 * through one memo map keyed by kind and index. Inherited equations run against the parent;
 * synthesized and local equations run against this node. A missing synthesized equation falls back
 * to the forward, which is decorated with this node as its parent, and then to the nonterminal
 * default.
 */
package common;

import java.util.HashMap;
import java.util.function.Supplier;

import common.exceptions.SilverError;

/**
 * A node given its inherited attributes by its parent. Every attribute, local, child decoration
 * and the forward is computed at most once here.
 */
public class DecoratedNode {
	public final OriginContext originCtx;
	private final Node self;
	private final DecoratedNode parent;
	private final Lazy[] inheritedAttributes;
	/**
	 * Keys are inh, syn, local or child followed by the index, or forward, so syn0 and inh0 never
	 * collide.
	 */
	private final HashMap<String, Object> memo = new HashMap<>();

	/** The inherited equations are evaluated with parent as their context. */
	public DecoratedNode(final Node self, final DecoratedNode parent, final Lazy[] inheritedAttributes) {
		this.self = self;
		this.parent = parent;
		this.inheritedAttributes = inheritedAttributes;
		this.originCtx = new OriginContext(self, null);
	}

	private Object once(final String key, final Supplier<Object> compute) {
		Object value = memo.get(key);
		// A stored null reads as absent, so a computation that yields null runs again on every
		// call.
		if (value == null) {
			// The value is demanded before it is stored, so a Thunk is never memoized as a Thunk.
			value = Util.demand(compute.get());
			memo.put(key, value);
		}
		return value;
	}

	public Node getNode() {
		return self;
	}

	public Object inherited(final int index) {
		return once("inh" + index, () -> {
			// A null array, as decorate() passes, or an index past its end counts as no equation.
			final Lazy eq = inheritedAttributes == null || index >= inheritedAttributes.length ? null : inheritedAttributes[index];
			if (eq == null) {
				throw new SilverError("Inherited attribute " + self.getNameOfInhAttr(index) + " was not given to production " + self.getName());
			}
			return eq.eval(parent);
		});
	}

	/**
	 * The production's equation; else the forward's value; else the nonterminal's default.
	 */
	public Object synthesized(final int index) {
		return once("syn" + index, () -> {
			Lazy eq = self.getSynthesized(index);
			// The forward is tried first, so this node reaches the default only when it does not
			// forward; the forward may still reach its own default.
			if (eq == null && self.hasForward()) {
				return forward().synthesized(index);
			}
			if (eq == null) {
				eq = self.getDefaultSynthesized(index);
			}
			if (eq == null) {
				throw new SilverError("Production " + self.getName() + " has no equation for synthesized attribute " + self.getNameOfSynAttr(index));
			}
			return eq.eval(this);
		});
	}

	/** The forward, decorated with this node's inherited attributes unless the production gives its own. */
	public DecoratedNode forward() {
		return (DecoratedNode) once("forward", () -> {
			final Lazy[] given = self.getForwardInheritedAttributes();
			// The forward gets exactly given.length slots; with Node's default empty array it gets
			// none, and any inherited read on it throws.
			final Lazy[] inh = new Lazy[given.length];
			for (int i = 0; i < inh.length; i++) {
				final int index = i;
				// This lambda runs with the forward's parent, which is this node, as context, so
				// an unfilled slot copies this node's value at the same index.
				inh[i] = given[i] != null ? given[i] : context -> context.inherited(index);
			}
			// evalForward gets this decoration, so it can read this node's attributes while
			// building the forward.
			return self.evalForward(this).decorate(this, inh);
		});
	}

	public Object localAsIs(final int index) {
		return once("local" + index, () -> self.getLocal(index).eval(this));
	}

	public Thunk<Object> localAsIsLazy(final int index) {
		return new Thunk<>(() -> localAsIs(index));
	}

	public Object childAsIs(final int index) {
		return self.getChild(index);
	}

	public Object childAsIsLazy(final int index) {
		return self.getChildLazy(index);
	}

	/** The child decorated by this node; a decoration-site wrapper gives the node it wraps. */
	public DecoratedNode childDecorated(final int index) {
		// Memoized per index: a child is decorated once, with this node as parent and the
		// production's equations for that child.
		return (DecoratedNode) once("child" + index, () -> ((Node) self.getChild(index)).decorate(this, self.getChildInheritedAttributes(index)));
	}

	public Thunk<Object> childDecoratedSynthesizedLazy(final int index, final int attribute) {
		return new Thunk<>(() -> childDecorated(index).synthesized(attribute));
	}

	public Thunk<Object> childUndecoratedLazy(final int index) {
		return new Thunk<>(() -> childDecorated(index).undecorate());
	}

	/** The plain node this decoration stands for. */
	public Node undecorate() {
		// Node's default evalUndecorate returns the node itself.
		return self.evalUndecorate(this);
	}
}
