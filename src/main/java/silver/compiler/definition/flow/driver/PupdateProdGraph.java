/*
 * Runs one step of a State computation over InferStateVal for a single production name: it looks
 * that production's graph up in the inferGraphs map, asks updateChangedGraph whether the graph
 * needs a refresh, and if a new graph comes back, stores it in the map and adds the production's
 * dependency to changedThisRound. The step's value is whether such an update happened. Every input
 * is read through the inherited stateIn, and all of it sits behind thunks, so nothing is computed
 * until stateOut or stateVal is demanded. The local graph feeds the local updatedGraph, and both
 * synthesized attributes read updatedGraph. Children stay lazy until first accessed. Prodleton
 * rebuilds the node from an AST at runtime.
 */
package silver.compiler.definition.flow.driver;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NMaybe;
import silver.core.NOriginInfo;
import silver.core.NState;
import silver.core.Perror;
import silver.core.Pjust;
import silver.core.Ploc;
import silver.core.Pnothing;
import silver.util.treemap.Pupdate;
import silver.util.treeset.Padd;
import silver.util.treeset.Pcontains;

/**
* Construct: updateProdGraph
* Types: (silver:core:State<silver:compiler:definition:flow:driver:InferStateVal Boolean> ::= Boolean String)
* Children: allChanged::Boolean prod::String
*/
public final class PupdateProdGraph extends NState {
	/**
	 * Every local-attribute table below is sized by this count and indexed by the Init constants
	 * used in initProductionAttributeDefinitions.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_driver_updateProdGraph;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child, indexed by i_allChanged and i_prod.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final boolean[] localDecorable = new boolean[num_local_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * One entry per child, in child-index order.
	 */
	public static final int[] childInhContextTypeVars = new int[]{-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * One shared factory. Each invocation builds a fresh node.
	 */
	public static final NodeFactory<NState> factory = new Factory();
	public static final RTTIManager.Prodleton<PupdateProdGraph> prodleton = new Prodleton();

	// Singleton node factory
	public static final class Factory extends NodeFactory<NState> {
		@Override
		public final NState invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The factory always builds a non-unique node and ignores annotations, since this
			// production declares none.
			return new PupdateProdGraph(false, children[i_allChanged], children[i_prod]);
		}
		@Override
		public final AppTypeRep getType() {
			// The function type takes Boolean then String and yields State<InferStateVal,
			// Boolean>. The 2 is the argument count.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]),new BaseTypeRep("Boolean")),new BaseTypeRep("String")),new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:State"),new BaseTypeRep("silver:compiler:definition:flow:driver:InferStateVal")),new BaseTypeRep("Boolean")));
		}
		public final String toString() { return "silver:compiler:definition:flow:driver:updateProdGraph"; }
	}

	// Child indices
	public static final int i_allChanged = 0;
	public static final int i_prod = 1;

	// Children
	private Object child_allChanged;
	private Object child_prod;

	// Constructor
	public PupdateProdGraph(
		final NOriginInfo __origin,
		final boolean isUniqueInvocation,
		final Object child_allChanged,
		final Object child_prod
	) {
		super(isUniqueInvocation);
		this.child_allChanged = child_allChanged;
		this.child_prod = child_prod;
	}

	// Public non-unique constructor
	public PupdateProdGraph(
		final NOriginInfo __origin,
		final Object child_allChanged,
		final Object child_prod
	) {
		this(__origin, false, child_allChanged, child_prod);
	}

	// Public unique constructor
	public PupdateProdGraph(
		final boolean isUniqueInvocation,
		final Object child_allChanged,
		final Object child_prod
	) {
		this(null, isUniqueInvocation, child_allChanged, child_prod);
	}

	// Public non-unique constructor
	public PupdateProdGraph(
		final Object child_allChanged,
		final Object child_prod
	) {
		this(null, child_allChanged, child_prod);
	}

	// Accessors for children

	public final Boolean getChild_allChanged() {
		// Util.demand forces the child if it is still a thunk. Storing the result back means later
		// calls skip that evaluation.
		Boolean res = (Boolean)Util.demand(child_allChanged);
		child_allChanged = res;
		return res;
	}

	public final StringCatter getChild_prod() {
		// The prod child is a StringCatter at runtime, not a java.lang.String, even though its
		// declared type is String.
		StringCatter res = (StringCatter)Util.demand(child_prod);
		child_prod = res;
		return res;
	}


	@Override
	public final PupdateProdGraph updateAnnos(final Object[] annos) {
		// Annotation updates are only valid on non-unique nodes.
		assert !isUnique;
		if (annos == null) {
			return this;
		} else {
			// This production has no annotations, so any array passed in must be empty. A fresh
			// node is built over the same, possibly still unevaluated, children.
			assert annos.length == 0;
			return new PupdateProdGraph(child_allChanged, child_prod);
		}
	}

	@Override
	public String getNameOfChild(final int index) {
		switch (index) {
			case i_allChanged:
				return "allChanged";
			case i_prod:
				return "prod";
			default:
				return null;
		}
	}

	@Override
	public boolean isChildDecorable(final int index) {
		// Neither child is decorable. Unknown indices also answer false.
		switch (index) {
			case i_allChanged:
				return false;
			case i_prod:
				return false;
			default:
				return false;
		}
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
			case i_allChanged:
				// Forces the child and caches the result, unlike getChildLazy.
				return this.getChild_allChanged();
			case i_prod:
				return this.getChild_prod();
			default:
				return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case i_allChanged:
				// Returns whatever is stored, which may be an unevaluated thunk or an already
				// demanded value.
				return child_allChanged;
			case i_prod:
				return child_prod;
			default:
				return null;
		}
	}

	/**
	 * Accesses the Reference to the decoration site for a valueless child if available.
	 * <p>Returns null if not available.</p>
	 */
	@Override
	public Lazy getChildDecSite(final int index) {
		// No child has a decoration site, so every index yields null.
		switch (index) {
			default:
				return null;
		}
	}

	public final int getNumberOfChildren() { return 2; }

	public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	public Lazy[] getLocalInheritedAttributes(int key) { return localInheritedAttributes[key]; }
	public Lazy[] getChildInheritedAttributes(int key) { return childInheritedAttributes[key]; }

	/**
	 * The production does not forward, so undecorating returns the node itself.
	 */
	public Node evalUndecorate(final DecoratedNode context) {
		return this;
	}

	public boolean hasForward() {
		return false;
	}

	public Node evalForward(final DecoratedNode context) {
		// hasForward is false, so reaching this method means a caller broke that contract.
		throw new SilverInternalError("Production silver:compiler:definition:flow:driver:updateProdGraph erroneously claimed to forward");
	}

	public Lazy[] getForwardInheritedAttributes() { return forwardInheritedAttributes; }
	public boolean getLocalIsForward(int key) { return localIsForward[key]; }
	public boolean isLocalDecorable(int key) { return localDecorable[key]; }
	public Lazy getLocal(int key) { return localAttributes[key]; }
	public Lazy getLocalDecSite(int key) { return localDecSites[key]; }

	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }

	@Override
	public final String getNameOfLocalAttr(int index) { return occurs_local[index]; }

	public String getName() {
		return "silver:compiler:definition:flow:driver:updateProdGraph";
	}

	@Override
	public final TypeRep getType() {
		return new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:State"),new BaseTypeRep("silver:compiler:definition:flow:driver:InferStateVal")),new BaseTypeRep("Boolean"));
	}

	static void initProductionAttributeDefinitions() {
		// The local graph is findProductionGraph applied to the prod child and the inferGraphs
		// annotation of stateIn. The thunk means stateIn is read only if findProductionGraph
		// demands that map.
		localAttributes[Init.silver_compiler_definition_flow_driver_FlowTypes_sv_113_8_graph__ON__silver_compiler_definition_flow_driver_updateProdGraph] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return PfindProductionGraph.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(i_prod), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return ((AinferGraphs)context.inherited(silver.core.Init.silver_core_stateIn__ON__silver_core_State)).getAnno_silver_compiler_definition_flow_driver_inferGraphs(); }}));
			}
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/definition/flow/driver/FlowTypes.sv"), 113, 2, 113, 86, 4714, 4798);
			}
		};
		localAttributes[Init.silver_compiler_definition_flow_driver_FlowTypes_sv_114_8_updatedGraph__ON__silver_compiler_definition_flow_driver_updateProdGraph] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The local updatedGraph passes graph, inferGraphs, inferFlowTypes and a
				// String-to-Boolean predicate to updateChangedGraph. The pattern match below
				// treats the result as a Maybe.
				return PupdateChangedGraph.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(silver.compiler.definition.flow.driver.Init.silver_compiler_definition_flow_driver_FlowTypes_sv_113_8_graph__ON__silver_compiler_definition_flow_driver_updateProdGraph), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return ((AinferGraphs)context.inherited(silver.core.Init.silver_core_stateIn__ON__silver_core_State)).getAnno_silver_compiler_definition_flow_driver_inferGraphs(); }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return ((AinferFlowTypes)context.inherited(silver.core.Init.silver_core_stateIn__ON__silver_core_State)).getAnno_silver_compiler_definition_flow_driver_inferFlowTypes(); }}), new NodeFactory<Boolean>() {
	@Override
	public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotes) {
		// The predicate is true when allChanged is set, or when its argument is in
		// changedLastRound or changedThisRound. Because || short-circuits, a true allChanged skips
		// both set lookups. For example, with allChanged false and "p" in changedLastRound, the
		// call returns true without reading changedThisRound.
		return ((Boolean)context.childAsIs(i_allChanged)) || Pcontains.invoke(originCtx, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return Util.demandIndex(args, 0); }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return ((AchangedLastRound)context.inherited(silver.core.Init.silver_core_stateIn__ON__silver_core_State)).getAnno_silver_compiler_definition_flow_driver_changedLastRound(); }})) || Pcontains.invoke(originCtx, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return Util.demandIndex(args, 0); }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return ((AchangedThisRound)context.inherited(silver.core.Init.silver_core_stateIn__ON__silver_core_State)).getAnno_silver_compiler_definition_flow_driver_changedThisRound(); }}));
	}
	@Override
	public final TypeRep getType() {
		// The lambda is typed as a one-argument function from String to Boolean.
		return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]),new BaseTypeRep("String")),new BaseTypeRep("Boolean"));
	}
	public final String toString() {
		return "lambda at silver:compiler:definition:flow:driver:FlowTypes.sv:116:6";
	}
});
			}
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/definition/flow/driver/FlowTypes.sv"), 114, 2, 119, 57, 4801, 5092);
			}
		};
		// The pattern match on updatedGraph runs only when stateOut is demanded.
		synthesizedAttributes[silver.core.Init.silver_core_stateOut__ON__silver_core_State] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
// The scrutinee is wrapped in a thunk, so updatedGraph is only forced once the match below runs.
final Thunk matchExpr = new Thunk(new Thunk.Evaluable<NMaybe>() { public final NMaybe eval() { return ((NMaybe)context.localAsIs(silver.compiler.definition.flow.driver.Init.silver_compiler_definition_flow_driver_FlowTypes_sv_114_8_updatedGraph__ON__silver_compiler_definition_flow_driver_updateProdGraph)); }});
// The error is built only if the Maybe is neither Just nor Nothing, so it never runs on the two
// normal branches.
final Thunk matchFail = new Thunk(new Thunk.Evaluable<NInferStateVal>() { public final NInferStateVal eval() { return Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:definition:flow:driver:FlowTypes.sv:121:4\n"))); }});
return new PatternLazy<NMaybe, NInferStateVal>() {
	final public NInferStateVal eval(final DecoratedNode context, final NMaybe maybeNode) {
		// Just g means updateChangedGraph produced a new graph, so the outgoing state must record
		// it.
		if (maybeNode instanceof Pjust) {
			// g is bound lazily, so the graph inside Just is extracted only when the map update
			// demands it.
			final Thunk g = new Thunk(new Thunk.Evaluable<NProductionGraph>() { public final NProductionGraph eval() { return Util.uncheckedCast(((Pjust)maybeNode).getChild__G_0()); }});
// Only the second and fourth annotation slots receive new values. The second is changedThisRound
// with prodDep of prod added. The fourth is inferGraphs with prod mapped to g. Both are thunks
// over the same incoming stateIn.
return ((NInferStateVal)context.inherited(silver.core.Init.silver_core_stateIn__ON__silver_core_State)).updateAnnos(new Object[]{
		null,
		new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return Padd.invoke(new OriginContext(context.getNode(), null), new ConsCell(new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return PprodDep.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(i_prod)); }}), ConsCell.nil), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return ((AchangedThisRound)context.inherited(silver.core.Init.silver_core_stateIn__ON__silver_core_State)).getAnno_silver_compiler_definition_flow_driver_changedThisRound(); }})); }}),
		null,
		new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return Pupdate.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(i_prod), new ConsCell(g, ConsCell.nil), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return ((AinferGraphs)context.inherited(silver.core.Init.silver_core_stateIn__ON__silver_core_State)).getAnno_silver_compiler_definition_flow_driver_inferGraphs(); }})); }})
});
		} else {
			// Nothing means no refresh was needed, so the incoming state passes out unchanged.
			if (maybeNode instanceof Pnothing) {
				return ((NInferStateVal)context.inherited(silver.core.Init.silver_core_stateIn__ON__silver_core_State));
			} else { return ((NInferStateVal)matchFail.eval()); }
		}
	}
}.eval(context, (NMaybe)matchExpr.eval());
			}
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/definition/flow/driver/FlowTypes.sv"), 120, 2, 127, 8, 5095, 5359);
			}
		};
		synthesizedAttributes[silver.core.Init.silver_core_stateVal__ON__silver_core_State] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// stateVal is the isJust of updatedGraph: true exactly when the Just branch of
				// stateOut stores a new graph. Both attributes read the same local, so they always
				// agree.
				return ((NMaybe)context.localAsIs(silver.compiler.definition.flow.driver.Init.silver_compiler_definition_flow_driver_FlowTypes_sv_114_8_updatedGraph__ON__silver_compiler_definition_flow_driver_updateProdGraph)).synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe);
			}
			public final NLocation getSourceLocation() {
				return new Ploc(new StringCatter("../grammars/silver/compiler/definition/flow/driver/FlowTypes.sv"), 128, 2, 128, 37, 5362, 5397);
			}
		};
	}
	public static final class Prodleton extends RTTIManager.Prodleton<PupdateProdGraph> {
		/**
		 * Rebuilds the node from AST parts. In order, it checks the result type, the child count
		 * and the absence of annotations, then reifies each child at its declared type.
		 */
		public PupdateProdGraph reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Reify requires one AST per annotation name. The annotation check below then demands that
			// there be no annotations at all.
			assert annotationNames.length == annotationASTs.length;
			final TypeRep givenType = new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:State"),new BaseTypeRep("silver:compiler:definition:flow:driver:InferStateVal")),new BaseTypeRep("Boolean"));
			// The requested result type must unify with State<InferStateVal, Boolean>. Otherwise
			// reification stops with an error naming both types.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:driver:updateProdGraph AST.");
			}
			// Exactly two child ASTs are accepted, one for each of allChanged and prod.
			if (childASTs.length != 2) {
				throw new SilverError("Production silver:compiler:definition:flow:driver:updateProdGraph expected 2 child(ren), but got " + childASTs.length + ".");
			}
			{
				// The expected list is empty, so any annotation name at all makes the comparison
				// below fail.
				final String[] expectedAnnotationNames = new String[]{
				};
				if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
					throw new SilverError("Production silver:compiler:definition:flow:driver:updateProdGraph expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
				}
			}
			Object child_allChanged = null;
			try {
				// The first child must reify as a Boolean.
				child_allChanged = Reflection.reify(rules, new BaseTypeRep("Boolean"), childASTs[i_allChanged]);
			}  catch (SilverException e) {
				// The failure is rethrown with the production name, the child name, the child
				// count and the child's index, so the error trace shows which child failed.
				throw new ChildReifyTraceException("silver:compiler:definition:flow:driver:updateProdGraph", "allChanged", 2, i_allChanged, e);
			}
			Object child_prod = null;
			try {
				// The second child must reify as a String.
				child_prod = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[i_prod]);
			}  catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:flow:driver:updateProdGraph", "prod", 2, i_prod, e);
			}


			return new PupdateProdGraph(
					child_allChanged,
					child_prod);
		}
		@Override
		public PupdateProdGraph constructDirect(final Object[] children, final Object[] annotations) {
			// Builds the node straight from an already-built child array and ignores the
			// annotations argument, since there are none.
			return new PupdateProdGraph(
					children[i_allChanged],
					children[i_prod]);
		}
		@Override
		public String getName() {
			return "silver:compiler:definition:flow:driver:updateProdGraph";
		}

		@Override
		public RTTIManager.Nonterminalton<NState> getNonterminalton() {
			// The production belongs to the State nonterminal, so the nonterminal-level runtime
			// data comes from NState.
			return NState.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "(silver:core:State<silver:compiler:definition:flow:driver:InferStateVal Boolean> ::= Boolean String)";
		}

		@Override
		public int getChildCount() { return 2; }

		/**
		 * Agrees with the empty expected-annotation list checked in reify.
		 */
		@Override
		public int getAnnoCount() { return 0; }

		public String[] getOccursInh() { return occurs_inh; }

		@Override
		public String[] getChildNames() { return childNames; }

		@Override
		public String[] getChildTypes() { return childTypes; }

		@Override
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	@Override
	public RTTIManager.Prodleton<PupdateProdGraph> getProdleton() { return prodleton; }
	/**
	 * Names are in child-index order and match getNameOfChild.
	 */
	public static final String[] childNames = new String[] {
		"allChanged",
		"prod"
	};
	/**
	 * One entry per child. Both entries are null here.
	 */
	public static final String[] childTypes = new String[] {
		null,
		null
	};
}
