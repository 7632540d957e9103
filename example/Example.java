/*
 * Drives the runtime end to end. After both Init steps it builds the expression a + b and prints
 * its unparse, once directly and once through its forward. It then rebuilds the same sum from an
 * AST with Reflection.reify, and prints the error from a malformed AST. Last, it builds a flow
 * production graph p and runs updateGraph on it. It then threads one inference state through
 * updateProdGraph and updateFlowType, each starting from the stateOut of the step before. The
 * helpers graph, map and run hide the list, treemap and decoration plumbing.
 */
import java.util.List;
import java.util.TreeMap;
import java.util.TreeSet;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.OriginContext;
import common.Reflection;
import common.StringCatter;
import common.TopNode;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.Pplus;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TPlus_t;
import silver.compiler.definition.flow.driver.NInferStateVal;
import silver.compiler.definition.flow.driver.NProductionGraph;
import silver.compiler.definition.flow.driver.PinferStateVal;
import silver.compiler.definition.flow.driver.PlhsInhVertex;
import silver.compiler.definition.flow.driver.PlhsSynVertex;
import silver.compiler.definition.flow.driver.PnonterminalStitchPoint;
import silver.compiler.definition.flow.driver.PproductionGraph;
import silver.compiler.definition.flow.driver.PrhsVertex;
import silver.compiler.definition.flow.driver.PupdateFlowType;
import silver.compiler.definition.flow.driver.PupdateGraph;
import silver.compiler.definition.flow.driver.PupdateProdGraph;
import silver.core.NAST;
import silver.core.PanyAST;
import silver.core.Pjust;
import silver.core.PnonterminalAST;
import silver.core.Ploc;
import silver.core.Ppair;

/** Runs each job of the library once, as a caller would. */
public class Example {
	/**
	 * TopNode's context has a null lhs and an empty notes list, so every invoke call here runs
	 * with no enclosing node.
	 */
	static final OriginContext ctx = TopNode.singleton.originCtx;
	/**
	 * Index 0 is the one synthesized attribute Expr declares.
	 */
	static final int UNPARSE = silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr;

	static StringCatter s(final String text) {
		return new StringCatter(text);
	}

	/**
	 * Wraps id as baseExpr(qNameId(nameIdLower(token))); every name shares one location, so two
	 * names differ only in their text.
	 */
	static NExpr name(final String id) {
		return new PbaseExpr(new PqNameId(new PnameIdLower(new TIdLower_t(s(id), new Ploc(s("example"), 1, 0, 1, 1, 0, 1)))));
	}

	/**
	 * Arguments come in from-to pairs, so their count must be even: graph(a, b, c, d) gives the
	 * edges a→b and c→d, which Padd adds to an empty graph. With no arguments Padd gets nil.
	 */
	static TreeMap<Object, TreeSet<Object>> graph(final Object... fromTo) {
		ConsCell edges = ConsCell.nil;
		for (int i = 0; i < fromTo.length; i += 2) {
			edges = new ConsCell(new Ppair(fromTo[i], fromTo[i + 1]), edges);
		}
		return silver.util.graph.Padd.invoke(ctx, edges, silver.util.graph.Pempty.invoke(ctx));
	}

	/**
	 * A one-entry map from key to a one-element list holding value; both maps below take this
	 * shape.
	 */
	static TreeMap<Object, ConsCell> map(final Object key, final Object value) {
		return silver.util.treemap.Pupdate.invoke(ctx, key, new ConsCell(value, ConsCell.nil), silver.util.treemap.Pempty.invoke(ctx));
	}

	/** The action decorated with the state as its stateIn. */
	static DecoratedNode run(final silver.core.NState action, final NInferStateVal state) {
		// Only the stateIn slot is filled, so reading any other inherited attribute of the action
		// raises SilverError in DecoratedNode.inherited.
		final Lazy[] inh = new Lazy[silver.core.NState.num_inh_attrs];
		inh[silver.core.Init.silver_core_stateIn__ON__silver_core_State] = context -> state;
		return action.decorate(TopNode.singleton, inh);
	}

	public static void main(final String[] args) {
		// Both setups must run before any decoration or reify; the first installs the Expr
		// equations and registers the plus prodleton that reify looks up.
		silver.compiler.definition.core.Init.init();
		silver.compiler.definition.flow.driver.Init.init();

		final TPlus_t plusToken = new TPlus_t(s("+"), new Ploc(s("example"), 1, 2, 1, 3, 2, 3));
		final Pplus sum = new Pplus(name("a"), plusToken, name("b"));
		// Each decorate() call makes a fresh DecoratedNode, so these two lines share no memoized
		// values.
		System.out.println("unparse:         " + sum.decorate().synthesized(UNPARSE));
		System.out.println("forward unparse: " + sum.decorate().forward().synthesized(UNPARSE));

		final NAST[] children = {new PanyAST(name("a")), new PanyAST(plusToken), new PanyAST(name("b"))};
		final String plus = "silver:compiler:definition:core:plus";
		// Reflection hands this AST to the prodleton registered under plus, and the node it builds
		// is decorated like any Expr.
		final Object reified = Reflection.reify(ConsCell.nil, new BaseTypeRep("silver:compiler:definition:core:Expr"),
				new PnonterminalAST(s(plus), ConsCell.fromList(List.of(children)), ConsCell.nil));
		System.out.println("reified unparse: " + ((NExpr) reified).decorate().synthesized(UNPARSE));
		// This AST gives two children where the sum above has three; any RuntimeException from
		// reify is printed and main goes on.
		try {
			Reflection.reify(ConsCell.nil, new BaseTypeRep("silver:compiler:definition:core:Expr"),
					new PnonterminalAST(s(plus), ConsCell.fromList(List.of(children[0], children[1])), ConsCell.nil));
		} catch (RuntimeException e) {
			System.out.println("reify error:     " + e.getMessage());
		}

		// Production p of nonterminal Nt: s needs child c's x, and c's y needs i; Nt2's flow type says x needs y.
		final NProductionGraph p = new PproductionGraph(new ConsCell(s("s"), ConsCell.nil),
				graph(new PlhsSynVertex(s("s")), new PrhsVertex(s("c"), s("x")), new PrhsVertex(s("c"), s("y")), new PlhsInhVertex(s("i"))),
				s("Nt"), s("p"), ConsCell.nil, new ConsCell(new PnonterminalStitchPoint(s("Nt2"), s("c")), ConsCell.nil), ConsCell.nil, graph(), graph());
		final TreeMap<Object, ConsCell> flowTypes = map(s("Nt2"), graph(s("x"), s("y")));
		// The result is read as a Pjust whose child is the updated production graph.
		final Object updated = PupdateGraph.invoke(ctx, p, map(s("p"), p), flowTypes);
		System.out.println("updateGraph:     " + ((NProductionGraph) ((Pjust) updated).getChild__G_0()).getAnno_silver_compiler_definition_flow_driver_graph());

		final NInferStateVal state = new PinferStateVal(silver.util.treeset.Pempty.invoke(ctx), silver.util.treeset.Pempty.invoke(ctx), flowTypes, map(s("p"), p));
		final DecoratedNode updateProdGraph = run(new PupdateProdGraph(true, s("p")), state);
		// stateOut is the state after the action; stateVal, printed as changed, is the action's
		// own result.
		final NInferStateVal afterGraph = (NInferStateVal) updateProdGraph.synthesized(silver.core.Init.silver_core_stateOut__ON__silver_core_State);
		System.out.println("updateProdGraph: changed " + updateProdGraph.synthesized(silver.core.Init.silver_core_stateVal__ON__silver_core_State)
				+ ", changedThisRound " + afterGraph.getAnno_silver_compiler_definition_flow_driver_changedThisRound());
		// updateFlowType starts from the state updateProdGraph left, so it sees whatever that step
		// changed.
		final NInferStateVal afterFlowType = (NInferStateVal) run(new PupdateFlowType(s("p")), afterGraph).synthesized(silver.core.Init.silver_core_stateOut__ON__silver_core_State);
		System.out.println("updateFlowType:  flow type of Nt " + afterFlowType.getAnno_silver_compiler_definition_flow_driver_inferFlowTypes().get(s("Nt"))
				+ ", changedThisRound " + afterFlowType.getAnno_silver_compiler_definition_flow_driver_changedThisRound());
	}
}
