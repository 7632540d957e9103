/*
 * Tests the plus expression production. It checks unparsing however the node is built, forwarding
 * to silver:core:add with shared child decorations and origin-based token locations, reification
 * from AST descriptions and its errors, and copying with origin records. init() runs this
 * package's Init.init() once before any test decorates a node.
 */
package silver.compiler.definition.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.Node;
import common.Reflection;
import common.StringCatter;
import common.Terminal;
import common.TopNode;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PanyAST;
import silver.core.Ploc;
import silver.core.PnonterminalAST;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;
import silver.core.Ppair;
import silver.core.PparsedOriginInfo;
import silver.core.PstringAST;

class PplusTest {
	/**
	 * Index of the unparse attribute on Expr, read through synthesized.
	 */
	static final int UNPARSE = Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr;
	static final Ploc HERE = new Ploc(new StringCatter("t.sv"), 1, 0, 1, 1, 0, 1);
	static final TPlus_t PLUS = new TPlus_t(new StringCatter("+"), HERE);
	static final BaseTypeRep EXPR = new BaseTypeRep("silver:compiler:definition:core:Expr");

	@BeforeAll
	static void init() {
		Init.init();
	}

	/**
	 * Builds a plain identifier expression from base, qualified-name and name nodes, all located
	 * at HERE.
	 */
	static NExpr name(final String id) {
		return new PbaseExpr(new PqNameId(new PnameIdLower(new TIdLower_t(new StringCatter(id), HERE))));
	}

	/**
	 * Decorates with no inherited values and renders the unparse attribute as text.
	 */
	static String unparse(final Node e) {
		return e.decorate().synthesized(UNPARSE).toString();
	}

	/**
	 * Builds the plus AST from the given children with no annotations; reify checks the production
	 * name and child count against it.
	 */
	static NAST plusAST(final NAST... children) {
		return new PnonterminalAST(new StringCatter("silver:compiler:definition:core:plus"), ConsCell.fromList(List.of(children)), ConsCell.nil);
	}

	@Test
	void unparsesHoweverBuilt() {
		// The direct constructor, the factory and prodleton.constructDirect all give the same
		// text; a plus nested on the left prints without parentheses.
		assertEquals("a + b", unparse(new Pplus(name("a"), PLUS, name("b"))));
		assertEquals("a + b", unparse(Pplus.factory.invoke(TopNode.singleton.originCtx, new Object[] {name("a"), PLUS, name("b")}, null)));
		assertEquals("a + b", unparse(Pplus.prodleton.constructDirect(new Object[] {name("a"), PLUS, name("b")}, new Object[0])));
		assertEquals("a + b + c", unparse(new Pplus(new Pplus(name("a"), PLUS, name("b")), PLUS, name("c"))));
		// The factory type lists the result first, then both operands and the Plus_t token.
		assertEquals("(silver:compiler:definition:core:Expr ::= silver:compiler:definition:core:Expr silver:compiler:definition:core:Plus_t silver:compiler:definition:core:Expr)",
				Pplus.factory.getType().toString());
	}

	/** The add token of the forward silver:core:add(...). */
	static Terminal addToken(final Node forward) {
		// Follows the tree shape of the forward: child 0, then its child 0, then child 2 reaches
		// the qualified name, whose inner name holds the token. If the forward's shape changes,
		// this path must change with it.
		final Node qualified = (Node) ((Node) ((Node) forward.getChild(0)).getChild(0)).getChild(2);
		return (Terminal) ((Node) ((Node) qualified.getChild(2)).getChild(0)).getChild(0);
	}

	@Test
	void forwardsToAddSharingTheChildDecorations() {
		final DecoratedNode plus = new Pplus(name("a"), PLUS, name("b")).decorate();
		// The forward prints as a call to silver:core:add with the same operands.
		assertEquals("silver:core:add(a, b)", plus.forward().synthesized(UNPARSE).toString());
		// The child decoration sites return the same decorated children that the plus node has, so
		// the operands are decorated only once.
		assertSame(plus.childDecorated(0), plus.getNode().getChildDecSite(Pplus.i_e1).eval(plus));
		assertSame(plus.childDecorated(2), plus.getNode().getChildDecSite(Pplus.i_e2).eval(plus));
		// Without a parsed origin, the add token gets the fixed location shown.
		assertEquals("loc(Expr.sv, 927, 40, 927, 43, 29221, 29224)", addToken(plus.forward().getNode()).location.toString());
		// The forward's origin info points back to the plus node, and its notes in child 2 print
		// as shown.
		final PoriginOriginInfo origin = (PoriginOriginInfo) plus.forward().getNode().getOrigin();
		assertSame(plus.getNode(), origin.getChild(0));
		assertEquals("[Expr.sv:927:14]", origin.getChild(2).toString());

		final Ploc parsed = new Ploc(new StringCatter("user.sv"), 3, 4, 3, 9, 40, 45);
		// Given a parsed origin, the add token reuses that same location object, whether the plus
		// is built directly or through the factory with the decorated node's origin context.
		final DecoratedNode located = new Pplus(new PparsedOriginInfo(parsed), name("a"), PLUS, name("b")).decorate();
		assertSame(parsed, addToken(located.forward().getNode()).location);
		final Node built = Pplus.factory.invoke(located.originCtx, new Object[] {name("a"), PLUS, name("b")}, null);
		assertSame(parsed, addToken(built.decorate().forward().getNode()).location);
	}

	@Test
	void reifiesFromItsAST() {
		final NAST ast = plusAST(new PanyAST(name("a")), new PanyAST(PLUS), new PanyAST(name("b")));
		// Reify with Expr as the expected type rebuilds the plus, and the new node's origin has
		// the AST it came from as child 0.
		final Node plus = (Node) Reflection.reify(ConsCell.nil, EXPR, ast);
		assertEquals("a + b", unparse(plus));
		assertSame(ast, plus.getOrigin().getChild(0));
	}

	@Test
	void reifyErrorsReachTheCaller() {
		final NAST a = new PanyAST(name("a"));
		final NAST plus = new PanyAST(PLUS);
		// Asking for a String where the AST names an Expr production fails with this message.
		assertTrue(assertThrows(SilverError.class, () -> Reflection.reify(ConsCell.nil, new BaseTypeRep("String"), plusAST(a, plus, a)))
				.getMessage().startsWith("reify is constructing String, but found silver:compiler:definition:core:Expr production"));
		// Two children instead of three fail, and the message gives both counts.
		assertTrue(assertThrows(SilverError.class, () -> Reflection.reify(ConsCell.nil, EXPR, plusAST(a, plus))).getMessage().contains("expected 3 child(ren), but got 2"));
		final NAST annotated = new PnonterminalAST(new StringCatter("silver:compiler:definition:core:plus"), ConsCell.fromList(List.of(a, plus, a)),
				new ConsCell(new Ppair(new StringCatter("location"), a), ConsCell.nil));
		// An annotation that plus does not expect is reported by its name.
		assertTrue(assertThrows(SilverError.class, () -> Reflection.reify(ConsCell.nil, EXPR, annotated)).getMessage().contains("but got location"));
		// A bad child is wrapped in a ChildReifyTraceException that names child e1 and carries the
		// underlying found-String error as its cause.
		final ChildReifyTraceException child = assertThrows(ChildReifyTraceException.class,
				() -> Reflection.reify(ConsCell.nil, EXPR, plusAST(new PstringAST(new StringCatter("x")), plus, a)));
		assertTrue(child.getMessage().contains(" e1 "), child.getMessage());
		assertTrue(child.getCause().getMessage().contains("found String"), child.getCause().getMessage());
		final NAST unknown = new PnonterminalAST(new StringCatter("no:such:prod"), ConsCell.nil, ConsCell.nil);
		// An unknown production name appears in the error message.
		assertTrue(assertThrows(SilverError.class, () -> Reflection.reify(ConsCell.nil, EXPR, unknown)).getMessage().contains("no:such:prod"));
	}

	@Test
	void copiesKeepTheTextAndRecordTheirOrigin() {
		final Pplus plus = new Pplus(name("a"), PLUS, name("b"));
		final ConsCell notes = new ConsCell(new StringCatter("note"), ConsCell.nil);
		// duplicate with no redex copies the tree: the text is kept, the copy's origin is the
		// original, and each child is a new node whose origin is the original child.
		final NExpr copy = plus.duplicate(null, notes);
		assertEquals("a + b", unparse(copy));
		assertSame(plus, copy.getOrigin().getChild(0));
		assertNotSame(plus.getChild(0), copy.getChild(0));
		assertSame(plus.getChild(0), ((Node) copy.getChild(0)).getOrigin().getChild(0));
		final Node redex = name("r");
		// With a redex, the origin becomes a PoriginAndRedexOriginInfo that holds the original as
		// child 0 and the redex as child 1.
		final NOriginInfo both = plus.duplicate(redex, notes).getOrigin();
		assertInstanceOf(PoriginAndRedexOriginInfo.class, both);
		assertSame(plus, both.getChild(0));
		assertSame(redex, both.getChild(1));

		final NOriginInfo oi = new PparsedOriginInfo(HERE);
		// updateOriginInfo replaces only the origin; the children are shared, not copied.
		final NExpr moved = plus.updateOriginInfo(oi);
		assertSame(oi, moved.getOrigin());
		assertSame(plus.getChild(0), moved.getChild(0));
		// Undecorating a decorated plus gives back a node that unparses the same way.
		assertEquals("a + b", unparse(plus.decorate().undecorate()));
		// updateAnnos with null returns the same node; with an empty array it returns a node that
		// unparses the same way.
		assertSame(plus, plus.updateAnnos(null));
		assertEquals("a + b", unparse(plus.updateAnnos(new Object[0])));
	}
}
