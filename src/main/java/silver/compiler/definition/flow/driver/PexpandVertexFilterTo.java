/*
 * Finds the left-hand inherited attributes that a production graph reaches from one synthesized
 * attribute. It walks the successor map depth-first, then keeps only the inherited vertices, each
 * paired with the attribute. factory exposes the same function with its function type so that it
 * can be partially applied.
 */
package silver.compiler.definition.flow.driver;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.TreeSet;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.TypeRep;
import common.Util;
import silver.core.Ppair;

public final class PexpandVertexFilterTo {
	private PexpandVertexFilterTo() {}

	/**
	 * The flow type edges (attr, inh), in order of inh, for every inherited vertex of the
	 * left-hand side that the production graph reaches from the synthesized vertex of attr.
	 */
	public static ConsCell invoke(final OriginContext originCtx, final Object attr, final Object graph) {
		final TreeMap<Object, TreeSet<Object>> g = ((NProductionGraph) Util.demand(graph)).getAnno_silver_compiler_definition_flow_driver_graph();
		final TreeSet<Object> seen = silver.util.treeset.Pempty.invoke(originCtx);
		final ArrayDeque<Object> todo = new ArrayDeque<>(List.of(new PlhsSynVertex(Util.demand(attr))));
		while (!todo.isEmpty()) {
			for (final Object next : g.getOrDefault(todo.pop(), new TreeSet<>())) {
				// Only newly seen vertices are pushed, so the walk is bounded by the vertex count
				// even when the graph has cycles.
				if (seen.add(next)) {
					todo.push(next);
				}
			}
		}
		final List<Object> edges = new ArrayList<>();
		// For example, edges from syn a to c.x, from c.x to inh i, and from syn a to inh j give
		// the pairs (a, i) and (a, j), in the order the set iterates.
		for (final Object v : seen) {
			if (v instanceof PlhsInhVertex inh) {
				edges.add(new Ppair(Util.demand(attr), inh.getChild(0)));
			}
		}
		return ConsCell.fromList(edges);
	}

	public static final NodeFactory<ConsCell> factory = new NodeFactory<ConsCell>() {
		@Override
		public ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
			return PexpandVertexFilterTo.invoke(originCtx, args[0], args[1]);
		}

		@Override
		public TypeRep getType() {
			// Describes a function that takes a String and a ProductionGraph and returns a list of
			// String pairs.
			final TypeRep s = new BaseTypeRep("String");
			final TypeRep graph = new BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph");
			final TypeRep edges = new AppTypeRep(new BaseTypeRep("silver:core:List"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), s), s));
			return FunctionTypeRep.of(edges, s, graph);
		}

		@Override
		public String toString() {
			return "silver:compiler:definition:flow:driver:expandVertexFilterTo";
		}
	};
}
