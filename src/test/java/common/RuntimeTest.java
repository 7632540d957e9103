/*
 * Unit tests of the runtime core. They cover decoration through forwards and children, the error
 * messages for missing equations, one-time evaluation of attributes and thunks, partial
 * application of function values, and structural type unification. Prod is a minimal production
 * built from a given synthesized equation, forward and child inherited equation, so each test
 * wires only what it checks. withInh decorates a node under TopNode with a single inherited value.
 */
package common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

import common.exceptions.SilverError;

/** The decoration, function and type rules that the jobs rest on. */
class RuntimeTest {
	/** A production with one synthesized attribute, an optional forward, and one inherited attribute for each child. */
	static final class Prod extends Node {
		/**
		 * The one equation returned for every synthesized index; when it is null there is no
		 * equation, which the missing-equation test relies on.
		 */
		final Lazy syn;
		/**
		 * When it is non-null, hasForward is true and evalForward returns this same node on every
		 * call.
		 */
		final Node forward;
		/**
		 * Given to every child as its only inherited equation, whatever the child index.
		 */
		final Lazy childInh;

		Prod(final Lazy syn, final Node forward, final Lazy childInh, final Object... children) {
			super(null, false, children);
			this.syn = syn;
			this.forward = forward;
			this.childInh = childInh;
		}

		@Override public String getName() { return "test:prod"; }
		@Override public TypeRep getType() { return new BaseTypeRep("test:T"); }
		@Override public Lazy getSynthesized(final int index) { return syn; }
		@Override public boolean hasForward() { return forward != null; }
		@Override public Node evalForward(final DecoratedNode context) { return forward; }
		/**
		 * The forward gets no inherited equation of its own; the first test checks that it then
		 * sees the forwarding node's inherited value.
		 */
		@Override public Lazy[] getForwardInheritedAttributes() { return new Lazy[1]; }
		@Override public Lazy[] getChildInheritedAttributes(final int index) { return new Lazy[] {childInh}; }
		@Override public String getNameOfSynAttr(final int index) { return "test:syn"; }
		@Override public String getNameOfInhAttr(final int index) { return "test:inh"; }
	}

	/**
	 * Decorates with TopNode as the parent and one inherited equation that ignores its context and
	 * returns value.
	 */
	static DecoratedNode withInh(final Node node, final Object value) {
		return node.decorate(TopNode.singleton, new Lazy[] {context -> value});
	}

	@Test
	void forwardGivesMissingSynthesizedWithTheForwardingNodesInherited() {
		// The target's syn appends "!" to inherited 0. The wrapper has no syn and forwards to the
		// target, so decorating the wrapper with "x" yields "x!".
		final Prod target = new Prod(context -> context.inherited(0) + "!", null, null);
		assertEquals("x!", withInh(new Prod(null, target, null), "x").synthesized(0));
	}

	@Test
	void childInheritedIsEvaluatedInTheParent() {
		final Prod child = new Prod(context -> context.inherited(0), null, null);
		// The parent gives its child the parent node itself as inherited 0, and the child's syn
		// echoes inherited 0. Getting the parent back therefore shows that child inherited
		// equations run in the parent's context.
		final Prod parent = new Prod(context -> context.childDecorated(0).synthesized(0), null, context -> context.getNode(), child);
		assertSame(parent, parent.decorate().synthesized(0));
	}

	@Test
	void missingEquationsNameAttributeAndProduction() {
		// With no syn equation, the error names both the attribute test:syn and the production.
		final SilverError syn = assertThrows(SilverError.class, () -> new Prod(null, null, null).decorate().synthesized(0));
		assertTrue(syn.getMessage().contains("test:syn") && syn.getMessage().contains("test:prod"), syn.getMessage());
		// Calling synthesized directly on the node supplies no inherited equations, so reading
		// inherited 0 fails with an error naming test:inh.
		final SilverError inh = assertThrows(SilverError.class, () -> new Prod(context -> context.inherited(0), null, null).synthesized(0));
		assertTrue(inh.getMessage().contains("test:inh") && inh.getMessage().contains("test:prod"), inh.getMessage());
	}

	@Test
	void eachAttributeAndChildIsComputedOnce() {
		final AtomicInteger calls = new AtomicInteger();
		final Prod child = new Prod(context -> calls.incrementAndGet(), null, null);
		final DecoratedNode parent = new Prod(null, null, context -> calls.incrementAndGet(), child).decorate();
		// Repeated requests return the same decorated child object.
		assertSame(parent.childDecorated(0), parent.childDecorated(0));
		parent.childDecorated(0).synthesized(0);
		parent.childDecorated(0).synthesized(0);
		parent.childDecorated(0).inherited(0);
		parent.childDecorated(0).inherited(0);
		// Only two calls, one for the child's syn and one for its inherited equation, even though
		// each value is read twice, so results are cached.
		assertEquals(2, calls.get());
		// A Thunk runs its supplier once: both eval calls return 3, and the counter moves only
		// from 2 to 3.
		final Thunk<Object> once = new Thunk<>(calls::incrementAndGet);
		assertEquals(once.eval(), once.eval());
		assertEquals(3, calls.get());
	}

	@Test
	void invokePartialFillsPositionsAndTakesTheRestInOrder() {
		final NodeFactory<String> join = new NodeFactory<String>() {
			@Override
			public String invoke(final OriginContext ctx, final Object[] args, final Object[] named) {
				return "" + Util.demand(args[0]) + Util.demand(args[1]) + Util.demand(args[2]);
			}

			@Override
			public TypeRep getType() {
				return FunctionTypeRep.of(new BaseTypeRep("R"), new BaseTypeRep("A"), new BaseTypeRep("B"), new BaseTypeRep("C"));
			}
		};
		// Position 1 is fixed to "b", so the remaining arguments fill positions 0 and 2 in order;
		// join demands the Thunk argument to get "c".
		final NodeFactory<String> partial = join.invokePartial(new int[] {1}, new Object[] {"b"});
		assertEquals("abc", partial.invoke(null, new Object[] {"a", new Thunk<>(() -> "c")}, null));
		// The partial type drops the fixed parameter B and lists the result first.
		assertEquals("(R ::= A C)", partial.getType().toString());
	}

	@Test
	void unifyComparesStructure() {
		final TypeRep state = new AppTypeRep(new AppTypeRep(new BaseTypeRep("State"), new BaseTypeRep("S")), new BaseTypeRep("Boolean"));
		// Applications are equal when the constructor and all arguments match; Boolean against
		// Unit fails.
		assertTrue(TypeRep.unify(state, new AppTypeRep(new AppTypeRep(new BaseTypeRep("State"), new BaseTypeRep("S")), new BaseTypeRep("Boolean"))));
		assertFalse(TypeRep.unify(state, new AppTypeRep(new AppTypeRep(new BaseTypeRep("State"), new BaseTypeRep("S")), new BaseTypeRep("Unit"))));
		// A base type whose name matches the printed form of an application is still not equal to
		// it.
		assertFalse(TypeRep.unify(state, new BaseTypeRep("State<S Boolean>")));
		// Function types with different parameter counts do not unify.
		assertFalse(TypeRep.unify(new FunctionTypeRep(1, new String[0]), new FunctionTypeRep(2, new String[0])));
		assertEquals("State<S Boolean>", state.toString());
	}
}
