/*
 * Base class for values of the ProductionGraph nonterminal, which carry nine annotations. The
 * constructor stores each annotation value unevaluated, and its getter later demands it, casts it
 * to a ConsCell, a StringCatter or a TreeMap from keys to TreeSets, and caches the result in the
 * same field. getAnno maps a fully qualified annotation name onto those getters, and getAnnoNames
 * reports the nine names in constructor order. Attribute metadata lives in static arrays sized
 * from the counts in Init, and the final index-based overrides read from them. One static
 * Nonterminalton instance stands for the nonterminal as a whole.
 */
package silver.compiler.definition.flow.driver;

import common.DataNode;

public abstract class NProductionGraph extends DataNode implements AflowTypeAttrs
	,Agraph
	,AlhsNt
	,Aprod
	,AsigNtStitchPoints
	,AstitchPoints
	,AsuspectEdges
	,AtileGraph
	,AunstitchedGraph
	{
	// Occurs attribute counts
	public static final int num_inh_attrs = Init.count_inh__ON__ProductionGraph, num_syn_attrs = Init.count_syn__ON__ProductionGraph;
	
	// Occurs attribute soup
	public static final String[] occurs_inh = new String[num_inh_attrs];
	/**
	 * These arrays are static, so every ProductionGraph shares them, and they start as nulls. All
	 * three have length num_syn_attrs, and the overrides at the end read them with the same index.
	 * occurs_inh is sized by num_inh_attrs but is not read in this class.
	 */
	public static final String[] occurs_syn = new String[num_syn_attrs];
	public static final common.TransOccursInfo[] occurs_trans = new common.TransOccursInfo[num_syn_attrs];
	public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];

	// Constructor
	protected NProductionGraph(
		Object anno_silver_compiler_definition_flow_driver_flowTypeAttrs, Object anno_silver_compiler_definition_flow_driver_graph, Object anno_silver_compiler_definition_flow_driver_lhsNt, Object anno_silver_compiler_definition_flow_driver_prod, Object anno_silver_compiler_definition_flow_driver_sigNtStitchPoints, Object anno_silver_compiler_definition_flow_driver_stitchPoints, Object anno_silver_compiler_definition_flow_driver_suspectEdges, Object anno_silver_compiler_definition_flow_driver_tileGraph, Object anno_silver_compiler_definition_flow_driver_unstitchedGraph
	) {
		// Save all of the annos
		this.anno_silver_compiler_definition_flow_driver_flowTypeAttrs = anno_silver_compiler_definition_flow_driver_flowTypeAttrs;
		// All nine parameters are typed Object, so passing arguments in the wrong order compiles
		// and is stored without complaint. The mistake shows only when the matching getter's cast
		// throws ClassCastException, or not at all if both values have the same type, as the three
		// TreeMap annotations or the four ConsCell annotations do.
		this.anno_silver_compiler_definition_flow_driver_graph = anno_silver_compiler_definition_flow_driver_graph;
		this.anno_silver_compiler_definition_flow_driver_lhsNt = anno_silver_compiler_definition_flow_driver_lhsNt;
		this.anno_silver_compiler_definition_flow_driver_prod = anno_silver_compiler_definition_flow_driver_prod;
		this.anno_silver_compiler_definition_flow_driver_sigNtStitchPoints = anno_silver_compiler_definition_flow_driver_sigNtStitchPoints;
		this.anno_silver_compiler_definition_flow_driver_stitchPoints = anno_silver_compiler_definition_flow_driver_stitchPoints;
		this.anno_silver_compiler_definition_flow_driver_suspectEdges = anno_silver_compiler_definition_flow_driver_suspectEdges;
		this.anno_silver_compiler_definition_flow_driver_tileGraph = anno_silver_compiler_definition_flow_driver_tileGraph;
		this.anno_silver_compiler_definition_flow_driver_unstitchedGraph = anno_silver_compiler_definition_flow_driver_unstitchedGraph;
	}

	// Annotations...
	protected Object anno_silver_compiler_definition_flow_driver_flowTypeAttrs;
	/**
	 * The getter demands the value, casts it, then caches it: the result replaces the field, so
	 * repeated calls read the finished value. A wrong runtime type throws ClassCastException
	 * here, not in the constructor.
	 */
	public final common.ConsCell getAnno_silver_compiler_definition_flow_driver_flowTypeAttrs() { 
		common.ConsCell result = (common.ConsCell)common.Util.demand(anno_silver_compiler_definition_flow_driver_flowTypeAttrs);
		anno_silver_compiler_definition_flow_driver_flowTypeAttrs = result;
		return result;
	}
	protected Object anno_silver_compiler_definition_flow_driver_graph;
	/**
	 * Demands and caches a map whose values are TreeSets. The cast checks only the outer TreeMap
	 * class, so key and set element types go unchecked until they are used. tileGraph and
	 * unstitchedGraph below follow the same pattern and type.
	 */
	public final java.util.TreeMap<Object,java.util.TreeSet<Object>> getAnno_silver_compiler_definition_flow_driver_graph() { 
		java.util.TreeMap<Object,java.util.TreeSet<Object>> result = (java.util.TreeMap<Object,java.util.TreeSet<Object>>)common.Util.demand(anno_silver_compiler_definition_flow_driver_graph);
		anno_silver_compiler_definition_flow_driver_graph = result;
		return result;
	}
	protected Object anno_silver_compiler_definition_flow_driver_lhsNt;
	/**
	 * The value is kept as a StringCatter, not a String. Callers that need a String must convert
	 * it themselves.
	 */
	public final common.StringCatter getAnno_silver_compiler_definition_flow_driver_lhsNt() { 
		common.StringCatter result = (common.StringCatter)common.Util.demand(anno_silver_compiler_definition_flow_driver_lhsNt);
		anno_silver_compiler_definition_flow_driver_lhsNt = result;
		return result;
	}
	protected Object anno_silver_compiler_definition_flow_driver_prod;
	/**
	 * Same StringCatter demand, cast and cache pattern as lhsNt.
	 */
	public final common.StringCatter getAnno_silver_compiler_definition_flow_driver_prod() { 
		common.StringCatter result = (common.StringCatter)common.Util.demand(anno_silver_compiler_definition_flow_driver_prod);
		anno_silver_compiler_definition_flow_driver_prod = result;
		return result;
	}
	protected Object anno_silver_compiler_definition_flow_driver_sigNtStitchPoints;
	/**
	 * This ConsCell getter and the stitchPoints and suspectEdges getters after it use the same
	 * pattern as flowTypeAttrs. Their list elements are not checked here.
	 */
	public final common.ConsCell getAnno_silver_compiler_definition_flow_driver_sigNtStitchPoints() { 
		common.ConsCell result = (common.ConsCell)common.Util.demand(anno_silver_compiler_definition_flow_driver_sigNtStitchPoints);
		anno_silver_compiler_definition_flow_driver_sigNtStitchPoints = result;
		return result;
	}
	protected Object anno_silver_compiler_definition_flow_driver_stitchPoints;
	public final common.ConsCell getAnno_silver_compiler_definition_flow_driver_stitchPoints() { 
		common.ConsCell result = (common.ConsCell)common.Util.demand(anno_silver_compiler_definition_flow_driver_stitchPoints);
		anno_silver_compiler_definition_flow_driver_stitchPoints = result;
		return result;
	}
	protected Object anno_silver_compiler_definition_flow_driver_suspectEdges;
	public final common.ConsCell getAnno_silver_compiler_definition_flow_driver_suspectEdges() { 
		common.ConsCell result = (common.ConsCell)common.Util.demand(anno_silver_compiler_definition_flow_driver_suspectEdges);
		anno_silver_compiler_definition_flow_driver_suspectEdges = result;
		return result;
	}
	protected Object anno_silver_compiler_definition_flow_driver_tileGraph;
	public final java.util.TreeMap<Object,java.util.TreeSet<Object>> getAnno_silver_compiler_definition_flow_driver_tileGraph() { 
		java.util.TreeMap<Object,java.util.TreeSet<Object>> result = (java.util.TreeMap<Object,java.util.TreeSet<Object>>)common.Util.demand(anno_silver_compiler_definition_flow_driver_tileGraph);
		anno_silver_compiler_definition_flow_driver_tileGraph = result;
		return result;
	}
	protected Object anno_silver_compiler_definition_flow_driver_unstitchedGraph;
	public final java.util.TreeMap<Object,java.util.TreeSet<Object>> getAnno_silver_compiler_definition_flow_driver_unstitchedGraph() { 
		java.util.TreeMap<Object,java.util.TreeSet<Object>> result = (java.util.TreeMap<Object,java.util.TreeSet<Object>>)common.Util.demand(anno_silver_compiler_definition_flow_driver_unstitchedGraph);
		anno_silver_compiler_definition_flow_driver_unstitchedGraph = result;
		return result;
	}
	
	// Default no-thrown exception
	@Override
	public final String[] getAnnoNames() {
		// A fresh array is built on each call. Its nine entries follow the constructor parameter
		// order and the order of the checks in getAnno, so a new annotation needs a matching entry
		// in all three places.
		return new String[] {
			"silver:compiler:definition:flow:driver:flowTypeAttrs",
			"silver:compiler:definition:flow:driver:graph",
			"silver:compiler:definition:flow:driver:lhsNt",
			"silver:compiler:definition:flow:driver:prod",
			"silver:compiler:definition:flow:driver:sigNtStitchPoints",
			"silver:compiler:definition:flow:driver:stitchPoints",
			"silver:compiler:definition:flow:driver:suspectEdges",
			"silver:compiler:definition:flow:driver:tileGraph",
			"silver:compiler:definition:flow:driver:unstitchedGraph",
		};
	}

	
	// Default throws exception
	@Override
	public final Object getAnno(String name) {
		// Each branch compares the full qualified name with equals and returns through the getter,
		// so a lookup by name also demands and caches the value. For example, a first call with
		// ":graph" demands the stored object and writes the TreeMap back into the field, and a
		// second call reads that TreeMap. A null name throws NullPointerException at the first
		// comparison.
		if (name.equals("silver:compiler:definition:flow:driver:flowTypeAttrs")) {
			return this.getAnno_silver_compiler_definition_flow_driver_flowTypeAttrs();
		}
		if (name.equals("silver:compiler:definition:flow:driver:graph")) {
			return this.getAnno_silver_compiler_definition_flow_driver_graph();
		}
		if (name.equals("silver:compiler:definition:flow:driver:lhsNt")) {
			return this.getAnno_silver_compiler_definition_flow_driver_lhsNt();
		}
		if (name.equals("silver:compiler:definition:flow:driver:prod")) {
			return this.getAnno_silver_compiler_definition_flow_driver_prod();
		}
		if (name.equals("silver:compiler:definition:flow:driver:sigNtStitchPoints")) {
			return this.getAnno_silver_compiler_definition_flow_driver_sigNtStitchPoints();
		}
		if (name.equals("silver:compiler:definition:flow:driver:stitchPoints")) {
			return this.getAnno_silver_compiler_definition_flow_driver_stitchPoints();
		}
		if (name.equals("silver:compiler:definition:flow:driver:suspectEdges")) {
			return this.getAnno_silver_compiler_definition_flow_driver_suspectEdges();
		}
		if (name.equals("silver:compiler:definition:flow:driver:tileGraph")) {
			return this.getAnno_silver_compiler_definition_flow_driver_tileGraph();
		}
		if (name.equals("silver:compiler:definition:flow:driver:unstitchedGraph")) {
			return this.getAnno_silver_compiler_definition_flow_driver_unstitchedGraph();
		}
		// Only names outside the nine listed in getAnnoNames reach this throw, including short
		// forms that lack the package prefix.
		throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
	}

	// Annotation manipulation
	@Override
	public abstract NProductionGraph updateAnnos(Object[] annos);

	@Override
	public final int getNumberOfSynAttrs() {
		// This count is also the length of the three synthesized-attribute arrays, so it bounds
		// the index for the three lookups below.
		return num_syn_attrs;
	}

	@Override
	public final common.TransOccursInfo getTransOccurs(int index) {
		// An index outside 0 to num_syn_attrs - 1 throws ArrayIndexOutOfBoundsException. An entry
		// that has not been filled in yields null.
		return occurs_trans[index];
	}

	@Override
	public final common.Lazy getDefaultSynthesized(int index) {
		// Same index rule as getTransOccurs. A null result means no default is stored for that
		// attribute.
		return defaultSynthesizedAttributes[index];
	}

	@Override
	public final String getNameOfSynAttr(int index) {
		// Same index rule and null behaviour as the two lookups above.
		return occurs_syn[index];
	}
	

	// Running the nonterminalton
	public static final common.RTTIManager.Nonterminalton<NProductionGraph> nonterminalton = new Nonterminalton();

	/**
	 * Its only override is getName. Everything else comes from the library base class, and the
	 * single instance is held in the static field above.
	 */
	public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NProductionGraph> {
		public Nonterminalton() { super(); }
		@Override
		public String getName() {
			return "silver:compiler:definition:flow:driver:ProductionGraph";
		}
	}
}
