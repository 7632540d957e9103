/*
 * Base class for values of the InferStateVal nonterminal. Each value carries four annotations,
 * which the constructor stores as unevaluated objects and the getters later turn into typed
 * TreeSet or TreeMap values on first use. getAnno routes a fully qualified annotation name to the
 * matching getter, and getAnnoNames lists the same four names in constructor order. Attribute
 * metadata for the nonterminal lives in static arrays sized from counts in Init and is read
 * through the index-based overrides. A single static Nonterminalton reports the nonterminal's
 * name.
 */
package silver.compiler.definition.flow.driver;

import common.DataNode;

public abstract class NInferStateVal extends DataNode implements AchangedLastRound
	,AchangedThisRound
	,AinferFlowTypes
	,AinferGraphs
	{
	// Occurs attribute counts
	public static final int num_inh_attrs = Init.count_inh__ON__InferStateVal, num_syn_attrs = Init.count_syn__ON__InferStateVal;
	
	// Occurs attribute soup
	public static final String[] occurs_inh = new String[num_inh_attrs];
	/**
	 * The arrays are created full of nulls and are shared by every instance. occurs_syn,
	 * occurs_trans and defaultSynthesizedAttributes all have length num_syn_attrs and are read
	 * with the same index by the overrides below.
	 */
	public static final String[] occurs_syn = new String[num_syn_attrs];
	public static final common.TransOccursInfo[] occurs_trans = new common.TransOccursInfo[num_syn_attrs];
	public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];

	// Constructor
	protected NInferStateVal(
		Object anno_silver_compiler_definition_flow_driver_changedLastRound, Object anno_silver_compiler_definition_flow_driver_changedThisRound, Object anno_silver_compiler_definition_flow_driver_inferFlowTypes, Object anno_silver_compiler_definition_flow_driver_inferGraphs
	) {
		// Save all of the annos
		this.anno_silver_compiler_definition_flow_driver_changedLastRound = anno_silver_compiler_definition_flow_driver_changedLastRound;
		// Each argument is kept as given, with no evaluation or type check, so the work and any
		// type error are deferred to the first getter call.
		this.anno_silver_compiler_definition_flow_driver_changedThisRound = anno_silver_compiler_definition_flow_driver_changedThisRound;
		this.anno_silver_compiler_definition_flow_driver_inferFlowTypes = anno_silver_compiler_definition_flow_driver_inferFlowTypes;
		this.anno_silver_compiler_definition_flow_driver_inferGraphs = anno_silver_compiler_definition_flow_driver_inferGraphs;
	}

	// Annotations...
	protected Object anno_silver_compiler_definition_flow_driver_changedLastRound;
	/**
	 * The getter demands the stored object, casts it, and writes the result back into the field,
	 * so later calls read the value already produced, not the constructor argument. A value of
	 * another type fails here with ClassCastException.
	 */
	public final java.util.TreeSet<Object> getAnno_silver_compiler_definition_flow_driver_changedLastRound() { 
		java.util.TreeSet<Object> result = (java.util.TreeSet<Object>)common.Util.demand(anno_silver_compiler_definition_flow_driver_changedLastRound);
		anno_silver_compiler_definition_flow_driver_changedLastRound = result;
		return result;
	}
	protected Object anno_silver_compiler_definition_flow_driver_changedThisRound;
	/**
	 * Same demand, cast and cache pattern as the getter above. The cast checks only that the value
	 * is a TreeSet, because the element type is erased, so wrong elements surface later, where
	 * they are used.
	 */
	public final java.util.TreeSet<Object> getAnno_silver_compiler_definition_flow_driver_changedThisRound() { 
		java.util.TreeSet<Object> result = (java.util.TreeSet<Object>)common.Util.demand(anno_silver_compiler_definition_flow_driver_changedThisRound);
		anno_silver_compiler_definition_flow_driver_changedThisRound = result;
		return result;
	}
	protected Object anno_silver_compiler_definition_flow_driver_inferFlowTypes;
	/**
	 * The value is a TreeMap from keys to ConsCell lists. As with the other getters, only the
	 * TreeMap class is checked at the cast.
	 */
	public final java.util.TreeMap<Object,common.ConsCell> getAnno_silver_compiler_definition_flow_driver_inferFlowTypes() { 
		java.util.TreeMap<Object,common.ConsCell> result = (java.util.TreeMap<Object,common.ConsCell>)common.Util.demand(anno_silver_compiler_definition_flow_driver_inferFlowTypes);
		anno_silver_compiler_definition_flow_driver_inferFlowTypes = result;
		return result;
	}
	protected Object anno_silver_compiler_definition_flow_driver_inferGraphs;
	public final java.util.TreeMap<Object,common.ConsCell> getAnno_silver_compiler_definition_flow_driver_inferGraphs() { 
		java.util.TreeMap<Object,common.ConsCell> result = (java.util.TreeMap<Object,common.ConsCell>)common.Util.demand(anno_silver_compiler_definition_flow_driver_inferGraphs);
		anno_silver_compiler_definition_flow_driver_inferGraphs = result;
		return result;
	}
	
	// Default no-thrown exception
	@Override
	public final String[] getAnnoNames() {
		// A new array is built on each call, so callers may modify it freely. The order matches
		// the constructor parameters and the checks in getAnno.
		return new String[] {
			"silver:compiler:definition:flow:driver:changedLastRound",
			"silver:compiler:definition:flow:driver:changedThisRound",
			"silver:compiler:definition:flow:driver:inferFlowTypes",
			"silver:compiler:definition:flow:driver:inferGraphs",
		};
	}

	
	// Default throws exception
	@Override
	public final Object getAnno(String name) {
		// Names are compared in full with equals, so a short name such as "inferGraphs" matches
		// nothing. A null name throws NullPointerException. Going through the getters means that a
		// lookup of ":inferFlowTypes" also caches the demanded TreeMap in its field.
		if (name.equals("silver:compiler:definition:flow:driver:changedLastRound")) {
			return this.getAnno_silver_compiler_definition_flow_driver_changedLastRound();
		}
		if (name.equals("silver:compiler:definition:flow:driver:changedThisRound")) {
			return this.getAnno_silver_compiler_definition_flow_driver_changedThisRound();
		}
		if (name.equals("silver:compiler:definition:flow:driver:inferFlowTypes")) {
			return this.getAnno_silver_compiler_definition_flow_driver_inferFlowTypes();
		}
		if (name.equals("silver:compiler:definition:flow:driver:inferGraphs")) {
			return this.getAnno_silver_compiler_definition_flow_driver_inferGraphs();
		}
		// Any name not among the four listed in getAnnoNames ends here.
		throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
	}

	// Annotation manipulation
	@Override
	public abstract NInferStateVal updateAnnos(Object[] annos);

	@Override
	public final int getNumberOfSynAttrs() {
		return num_syn_attrs;
	}

	@Override
	public final common.TransOccursInfo getTransOccurs(int index) {
		// Valid indexes run from 0 to num_syn_attrs - 1; any other index throws
		// ArrayIndexOutOfBoundsException. An entry not yet filled in returns null.
		return occurs_trans[index];
	}

	@Override
	public final common.Lazy getDefaultSynthesized(int index) {
		return defaultSynthesizedAttributes[index];
	}

	@Override
	public final String getNameOfSynAttr(int index) {
		// Same index range and null behaviour as getTransOccurs.
		return occurs_syn[index];
	}
	

	// Running the nonterminalton
	public static final common.RTTIManager.Nonterminalton<NInferStateVal> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NInferStateVal> {
		public Nonterminalton() { super(); }
		@Override
		public String getName() {
			// The name is the fully qualified form of the nonterminal, in the same colon-separated
			// style as the annotation names.
			return "silver:compiler:definition:flow:driver:InferStateVal";
		}
	}
}
