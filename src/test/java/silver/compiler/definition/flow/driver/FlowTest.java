/*
 * Tests the flow-type inference steps on one fixed setup. A production graph P and a flow-type map
 * NT_ENV are wrapped into inference states by state, and State actions are decorated by run, which
 * reads back their value or output state. The graph, map and set helpers build the Silver
 * collections that the assertions compare against. updateGraph adds stitched edges,
 * updateProdGraph reruns it only when a dependency changed, and updateFlowType copies what the lhs
 * synthesized attributes reach into the flow type of Nt. A final check builds actions by
 * reflection or from factories and expects the same results as direct construction.
 */
package silver.compiler.definition.flow.driver;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.TreeMap;
import java.util.TreeSet;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Lazy;
import common.OriginContext;
import common.Reflection;
import common.StringCatter;
import common.TopNode;
import common.exceptions.SilverInternalError;
import silver.core.NMaybe;
import silver.core.NState;
import silver.core.PbooleanAST;
import silver.core.Pjust;
import silver.core.PnonterminalAST;
import silver.core.Pnothing;
import silver.core.Ppair;
import silver.core.PstringAST;
import silver.core.Punit;

/**
 * Production p of Nt (flowTypeAttrs [s]) has a child c of Nt2: s needs c.x, c.y needs i, and Nt2's
 * flow type says x needs y.
 */
class FlowTest {
	static final OriginContext CTX = TopNode.singleton.originCtx;
	/**
	 * Index of the synthesized output state on State, read by run. VAL is the index of the value
	 * the action returns.
	 */
	static final int OUT = silver.core.Init.silver_core_stateOut__ON__silver_core_State;
	static final int VAL = silver.core.Init.silver_core_stateVal__ON__silver_core_State;

	@BeforeAll
	static void init() {
		// Must run before any test, because the attribute indices above and the production
		// factories come from initialized globals.
		Init.init();
	}

	static StringCatter s(final String text) {
		return new StringCatter(text);
	}

	/**
	 * Takes alternating from and to vertices, so graph(a, b, c, d) gives edges a->b and c->d. An
	 * odd count throws on fromTo[i + 1], and no arguments give the empty graph.
	 */
	static TreeMap<Object, TreeSet<Object>> graph(final Object... fromTo) {
		ConsCell edges = ConsCell.nil;
		for (int i = 0; i < fromTo.length; i += 2) {
			// Consing reverses the edge order, which does not matter because Padd inserts the
			// edges into an ordered graph.
			edges = new ConsCell(new Ppair(fromTo[i], fromTo[i + 1]), edges);
		}
		return silver.util.graph.Padd.invoke(CTX, edges, silver.util.graph.Pempty.invoke(CTX));
	}

	static TreeMap<Object, ConsCell> map(final Object key, final Object value) {
		// Keys are stored by their string form, and the value is wrapped in a one-element list, so
		// each map holds exactly one binding.
		return silver.util.treemap.Pupdate.invoke(CTX, s(key.toString()), new ConsCell(value, ConsCell.nil), silver.util.treemap.Pempty.invoke(CTX));
	}

	static TreeSet<Object> set(final Object... items) {
		return silver.util.treeset.Padd.invoke(CTX, ConsCell.fromList(List.of(items)), silver.util.treeset.Pempty.invoke(CTX));
	}

	static NProductionGraph prodGraph(final String prod, final NStitchPoint stitch, final Object... fromTo) {
		// Every production graph gets flowTypeAttrs [s], lhs Nt and exactly one stitch point, with
		// empty lists and graphs for the remaining fields.
		return new PproductionGraph(new ConsCell(s("s"), ConsCell.nil), graph(fromTo), s("Nt"), s(prod), ConsCell.nil,
				new ConsCell(stitch, ConsCell.nil), ConsCell.nil, graph(), graph());
	}

	/**
	 * Only two direct paths leave s: s->c.x, and separately c.y->i. The lhs inherited i becomes
	 * reachable from s only once the edge c.x->c.y is stitched in from Nt2's flow type.
	 */
	static final NProductionGraph P = prodGraph("p", new PnonterminalStitchPoint(s("Nt2"), s("c")),
			new PlhsSynVertex(s("s")), new PrhsVertex(s("c"), s("x")), new PrhsVertex(s("c"), s("y")), new PlhsInhVertex(s("i")));
	static final TreeMap<Object, ConsCell> NT_ENV = map("Nt2", graph(s("x"), s("y")));

	static NProductionGraph just(final NMaybe m) {
		// Throws ClassCastException when the result is nothing, so tests expecting no change check
		// for Pnothing instead.
		return (NProductionGraph) ((Pjust) m).getChild__G_0();
	}

	static NInferStateVal state(final TreeSet<Object> changedLastRound, final TreeSet<Object> changedThisRound) {
		// Every state shares the same flow types NT_ENV and a single graph map holding p->P. Only
		// the two change sets vary between states.
		return new PinferStateVal(changedLastRound, changedThisRound, NT_ENV, map("p", P));
	}

	static Object run(final NState action, final NInferStateVal in, final int attribute) {
		final Lazy[] inh = new Lazy[NState.num_inh_attrs];
		// Supplies the input state lazily through the stateIn inherited slot. All other inherited
		// slots stay null.
		inh[silver.core.Init.silver_core_stateIn__ON__silver_core_State] = context -> in;
		return action.decorate(TopNode.singleton, inh).synthesized(attribute);
	}

	@Test
	void updateGraphAddsStitchedEdgesOnce() {
		final NProductionGraph updated = just(PupdateGraph.invoke(CTX, P, map("p", P), NT_ENV));
		// The stitch point on child c of type Nt2 turns Nt2's x->y into c.x->c.y.
		assertTrue(silver.util.graph.Pcontains.invoke(CTX, new Ppair(new PrhsVertex(s("c"), s("x")), new PrhsVertex(s("c"), s("y"))), updated.getAnno_silver_compiler_definition_flow_driver_graph()));
		// Expanding s and keeping only lhs inherited targets follows s->c.x->c.y->i, which yields
		// the single pair (s, i).
		assertEquals("[pair(s, i)]", PexpandVertexFilterTo.invoke(CTX, s("s"), updated).toString());
		// A second pass adds nothing new, so nothing is returned, and that is how a fixed point is
		// detected.
		assertInstanceOf(Pnothing.class, PupdateGraph.invoke(CTX, updated, map("p", updated), NT_ENV));
		// With an empty flow-type map Nt2 has no edges to stitch, so the graph stays as it was.
		assertInstanceOf(Pnothing.class, PupdateGraph.factory.invoke(CTX, new Object[] {P, map("p", P), silver.util.treemap.Pempty.invoke(CTX)}, null));
	}

	@Test
	void productionStitchPointsCopyTheOtherGraphsFlowType() {
		final NProductionGraph q = prodGraph("q", new PproductionStitchPoint(s("p"), s("d")));
		final Ppair edge = new Ppair(new PrhsVertex(s("d"), s("s")), new PrhsVertex(s("d"), s("i")));
		// Before P is updated, p's graph does not link s to i yet, so q's production stitch point
		// on p has nothing to copy.
		assertInstanceOf(Pnothing.class, PupdateGraph.invoke(CTX, q, map("p", P), NT_ENV));
		final NProductionGraph updatedP = just(PupdateGraph.invoke(CTX, P, map("p", P), NT_ENV));
		final NProductionGraph updatedQ = just(PupdateGraph.invoke(CTX, q, map("p", updatedP), NT_ENV));
		// q's graph consists solely of the copied edge d.s->d.i.
		assertEquals(graph(edge.getChild(0), edge.getChild(1)), updatedQ.getAnno_silver_compiler_definition_flow_driver_graph());
	}

	@Test
	void updateProdGraphRunsOnlyForChangedDependencies() {
		final NInferStateVal quiet = state(set(), set());
		assertEquals(false, run(new PupdateProdGraph(false, s("p")), quiet, VAL));
		assertSame(quiet, run(new PupdateProdGraph(false, s("p")), quiet, OUT));
		// A production dependency on Nt2 in the last round does not trigger an update. Only
		// nonterminal dependencies on the stitched type, or the force flag, do.
		assertEquals(false, run(new PupdateProdGraph(false, s("p")), state(set(PprodDep.invoke(CTX, s("Nt2"))), set()), VAL));

		// Each row pairs a force flag with a state. The rows cover an ntDep on Nt2 changed last
		// round, an ntDep on Nt2 changed this round, and forcing the update with no changes at
		// all.
		for (final Object[] how : new Object[][] {{false, state(set(PntDep.invoke(CTX, s("Nt2"))), set())}, {false, state(set(), set(PntDep.invoke(CTX, s("Nt2"))))}, {true, quiet}}) {
			final PupdateProdGraph action = new PupdateProdGraph(how[0], s("p"));
			assertEquals(true, run(action, (NInferStateVal) how[1], VAL));
			final NInferStateVal out = (NInferStateVal) run(action, (NInferStateVal) how[1], OUT);
			// A rerun graph records prodDep p as changed this round, so dependents of p are
			// revisited in later rounds.
			assertTrue(out.getAnno_silver_compiler_definition_flow_driver_changedThisRound().contains(PprodDep.invoke(CTX, s("p"))));
			final NProductionGraph g = PfindProductionGraph.invoke(CTX, s("p"), out.getAnno_silver_compiler_definition_flow_driver_inferGraphs());
			assertEquals("[pair(s, i)]", PexpandVertexFilterTo.invoke(CTX, s("s"), g).toString());
		}
	}

	@Test
	void updateFlowTypeGrowsTheLhsFlowTypeOnce() {
		final NInferStateVal graphed = (NInferStateVal) run(new PupdateProdGraph(true, s("p")), state(set(), set()), OUT);
		assertSame(Punit.singleton, run(new PupdateFlowType(s("p")), graphed, VAL));
		final NInferStateVal once = (NInferStateVal) run(new PupdateFlowType(s("p")), graphed, OUT);
		assertEquals(graph(s("s"), s("i")), PfindFlowType.invoke(CTX, s("Nt"), once.getAnno_silver_compiler_definition_flow_driver_inferFlowTypes()));
		// ntDep Nt comes from the flow type growing, and prodDep p is carried over from the
		// updateProdGraph run that produced graphed.
		assertEquals(set(PntDep.invoke(CTX, s("Nt")), PprodDep.invoke(CTX, s("p"))), once.getAnno_silver_compiler_definition_flow_driver_changedThisRound());
		// Index 1 is changedThisRound; null entries keep the existing annotation. Clearing the set
		// shows that an unchanged flow type records no new dependency.
		final NInferStateVal twice = (NInferStateVal) run(new PupdateFlowType(s("p")), once.updateAnnos(new Object[] {null, set(), null, null}), OUT);
		assertEquals(set(), twice.getAnno_silver_compiler_definition_flow_driver_changedThisRound());
		assertEquals(graph(s("s"), s("i")), PfindFlowType.invoke(CTX, s("Nt"), twice.getAnno_silver_compiler_definition_flow_driver_inferFlowTypes()));
	}

	@Test
	void stateValuesAnswerByNameAndKeepNullEntries() {
		final NInferStateVal st = state(set(s("a")), set());
		for (final Object value : new Object[] {st, P}) {
			final common.Node node = (common.Node) value;
			for (final String name : node.getAnnoNames()) {
				// Looking up an annotation twice by name must return the same object, for every
				// name the node lists.
				assertSame(node.getAnno(name), node.getAnno(name), name);
			}
			assertThrows(SilverInternalError.class, () -> node.getAnno("silver:compiler:definition:flow:driver:nope"));
		}
		assertSame(NT_ENV, st.getAnno("silver:compiler:definition:flow:driver:inferFlowTypes"));
		// Only index 1 is replaced; changedLastRound keeps set(a).
		final NInferStateVal changed = st.updateAnnos(new Object[] {null, set(s("b")), null, null});
		assertEquals(set(s("a")), changed.getAnno_silver_compiler_definition_flow_driver_changedLastRound());
		assertEquals(set(s("b")), changed.getAnno_silver_compiler_definition_flow_driver_changedThisRound());
		// Index 2 of a production graph's annotations is lhsNt. The other fields keep their
		// values, including the very same graph object.
		final NProductionGraph renamed = P.updateAnnos(new Object[] {null, null, s("Other"), null, null, null, null, null, null});
		assertEquals(s("Other"), renamed.getAnno_silver_compiler_definition_flow_driver_lhsNt());
		assertSame(P.getAnno_silver_compiler_definition_flow_driver_graph(), renamed.getAnno_silver_compiler_definition_flow_driver_graph());
	}

	@Test
	void actionsReifyAndBuildFromFactories() {
		final BaseTypeRep driver = new BaseTypeRep("silver:compiler:definition:flow:driver:InferStateVal");
		final AppTypeRep stateOf = new AppTypeRep(new BaseTypeRep("silver:core:State"), driver);
		// Reifies an AST naming the updateFlowType production into a State InferStateVal Unit,
		// applied to the string p.
		final Object flowType = Reflection.reify(ConsCell.nil, new AppTypeRep(stateOf, new BaseTypeRep("silver:core:Unit")),
				new PnonterminalAST(s("silver:compiler:definition:flow:driver:updateFlowType"), new ConsCell(new PstringAST(s("p")), ConsCell.nil), ConsCell.nil));
		final Object prodGraph = Reflection.reify(ConsCell.nil, new AppTypeRep(stateOf, new BaseTypeRep("Boolean")),
				new PnonterminalAST(s("silver:compiler:definition:flow:driver:updateProdGraph"), ConsCell.fromList(List.of(new PbooleanAST(true), new PstringAST(s("p")))), ConsCell.nil));
		// The reified action must behave like one made by PupdateProdGraph.factory, which is
		// compared through the toString of the resulting graph maps.
		final NInferStateVal graphed = (NInferStateVal) run((NState) prodGraph, state(set(), set()), OUT);
		assertEquals(graphed.getAnno_silver_compiler_definition_flow_driver_inferGraphs().toString(),
				((NInferStateVal) run(PupdateProdGraph.factory.invoke(CTX, new Object[] {true, s("p")}, null), state(set(), set()), OUT)).getAnno_silver_compiler_definition_flow_driver_inferGraphs().toString());
		final NInferStateVal a = (NInferStateVal) run((NState) flowType, graphed, OUT);
		final NInferStateVal b = (NInferStateVal) run(PupdateFlowType.factory.invoke(CTX, new Object[] {s("p")}, null), graphed, OUT);
		assertEquals(graph(s("s"), s("i")), PfindFlowType.invoke(CTX, s("Nt"), a.getAnno_silver_compiler_definition_flow_driver_inferFlowTypes()));
		assertEquals(a.getAnno_silver_compiler_definition_flow_driver_inferFlowTypes().toString(), b.getAnno_silver_compiler_definition_flow_driver_inferFlowTypes().toString());
	}
}
