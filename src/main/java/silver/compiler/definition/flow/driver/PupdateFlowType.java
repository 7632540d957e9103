/*
 * Runs one step of flow-type inference as a State action over InferStateVal that yields unit.
 * Given a production name, the graph local looks up that production's graph in stateIn's
 * inferGraphs. The currentFlowType local looks up the flow type of the graph's left-hand
 * nonterminal in stateIn's inferFlowTypes. The newEdges local keeps only the edges, expanded from
 * the graph's flowTypeAttrs, that currentFlowType lacks. stateOut then stores the enlarged flow
 * type and, when newEdges is non-empty, records the nonterminal in changedThisRound. Attribute
 * bodies are static Lazy objects installed by initProductionAttributeDefinitions and shared by all
 * instances, so each node holds only its lazy child.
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

import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Plus_List;
import silver.core.NAST;
import silver.core.NLocation;
import silver.core.NOriginInfo;
import silver.core.NState;
import silver.core.Pfilter;
import silver.core.PflatMap;
import silver.core.Ploc;
import silver.core.Pnull;
import silver.core.Punit;
import silver.util.graph.Pcontains;
import silver.util.treemap.Pupdate;
import silver.util.treeset.Padd;

public final class PupdateFlowType extends NState {

  
  /**
   * Index of the only child, used by getChild, getChildLazy and both factories to read
   * children[0].
   */
  public static final int i_prod = 0;

  public static final String[] childNames = new String[]{"prod"};
  /**
   * Parallel to childNames, with one entry per child; the entry for prod is null.
   */
  public static final String[] childTypes = new String[]{null};

  /**
   * Taken from Init, this count sizes each per-local array below. The Init index constants used in
   * initProductionAttributeDefinitions are positions within those arrays.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_driver_updateFlowType;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Indexed by synthesized-attribute slot. In this class only the stateOut and stateVal slots are
   * assigned, so getSynthesized returns null for any other slot.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  // locals
  public static final boolean[] localDecorable = new boolean[num_local_attrs];
  /**
   * Filled by initProductionAttributeDefinitions with the graph, currentFlowType and newEdges
   * bodies; until it runs, every slot is null.
   */
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  
  public static final int[] childInhContextTypeVars = new int[]{-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Holds the prod argument as passed, possibly unevaluated, until getChild_prod replaces it with
   * the forced StringCatter.
   */
  private Object child_prod;
  /**
   * The origin argument is not stored; only the uniqueness flag reaches NState, and the child is
   * kept unforced.
   */
  public PupdateFlowType(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_prod) {
    super(isUniqueInvocation);
    this.child_prod = c_prod;
  }
  

  public PupdateFlowType(final NOriginInfo origin, final Object c_prod) {
    this(origin, /*isUniqueInvocation=*/false, c_prod);
  }
  public PupdateFlowType(final boolean isUniqueInvocation, final Object c_prod) {
    this(null, isUniqueInvocation, c_prod);
  }
  public PupdateFlowType(final Object c_prod) {
    this(null, c_prod);
  }
  /**
   * Forces child_prod with Util.demand and writes the result back, so later calls read the stored
   * StringCatter instead of the original thunk. A forced value of any other type makes the cast
   * throw ClassCastException.
   */
  public final StringCatter getChild_prod() {
    final StringCatter result = (StringCatter) common.Util.demand(child_prod);
    child_prod = result;
    return result;
  }
  @Override
  public final PupdateFlowType updateAnnos(Object[] annos) {
    // With assertions enabled, copying a unique invocation fails here.
    assert !isUnique;

    // A null array means there is nothing to change, so the same node is returned.
    if (annos == null)
      return this;

    // The production declares no annotations, so a non-null array must be empty. The copy shares
    // child_prod, which may still be unevaluated, and is built non-unique with no origin.
    assert annos.length == 0;
    return new PupdateFlowType(child_prod);
    
  }

  /**
   * Any index other than i_prod yields null.
   */
  public String getNameOfChild(final int index) {
    switch (index) {
      case i_prod: return "prod";
      default: return null;
    }
  }

  /**
   * Returns false for every index, including prod.
   */
  public boolean isChildDecorable(final int index) {
    switch (index) {
      case i_prod: return false;
      default: return false;
    }
  }
  /**
   * Strict access: index 0 forces and caches prod through getChild_prod, and other indices yield
   * null.
   */
  public Object getChild(final int index) {
    switch (index) {
      case i_prod: return getChild_prod();
      default: return null;
    }
  }

  /**
   * Lazy access: returns whatever child_prod holds now, forced or not, without evaluating it.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case i_prod: return child_prod;
      default: return null;
    }
  }

  /**
   * No child has a decoration site, so every index yields null.
   */
  public Lazy getChildDecSite(final int index) {
    switch (index) {
      default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 1;
  }


  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  /**
   * The node holds only its child, so its undecorated form is the node itself.
   */
  public Node evalUndecorate(final DecoratedNode context) {
    return this;
  }

  @Override
  public boolean hasForward() {
    return false;
  }

  /**
   * hasForward reports false, so this is reached only by a caller that ignores that answer, and it
   * then fails with an internal error.
   */
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:flow:driver:updateFlowType erroneously claimed to forward");
  }

  public Lazy[] getForwardInheritedAttributes() {
    return forwardInheritedAttributes;
  }
  /**
   * Builds nodes from a positional child array, taking prod from children[0] and marking every
   * node non-unique.
   */
  public static final class Factory extends NodeFactory<NState> {
    @Override
    public final NState invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Origin and annotations are ignored.
      return new PupdateFlowType(false, children[i_prod]);
    }

    @Override
    public final AppTypeRep getType() {
      // Function type from one String to State<InferStateVal, Unit>, matching the single prod
      // child.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:State"), new BaseTypeRep("silver:compiler:definition:flow:driver:InferStateVal")), new BaseTypeRep("silver:core:Unit")));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:flow:driver:updateFlowType";
    }
  }

  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }
  public boolean isLocalDecorable(final int key) {
    return localDecorable[key];
  }
  /**
   * Each local accessor indexes the shared static arrays with the Init constant for that local,
   * and a key outside num_local_attrs throws ArrayIndexOutOfBoundsException.
   */
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  public String getName() {
    return "silver:compiler:definition:flow:driver:updateFlowType";
  }

  
  /**
   * The type of a built node, which is the State result without the String parameter that the
   * Factory type includes.
   */
  public final TypeRep getType() {
    return new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:State"), new BaseTypeRep("silver:compiler:definition:flow:driver:InferStateVal")), new BaseTypeRep("silver:core:Unit"));
  }
  

  public static final NodeFactory<NState> factory = new Factory();


  /**
   * Installs the attribute bodies into the static arrays. It must run before any node of this
   * production is decorated, because the getters read these arrays directly; running it again
   * replaces the Lazy objects with new ones of the same behaviour.
   */
  static void initProductionAttributeDefinitions() {
    
    // graph: findProductionGraph receives prod unforced and stateIn's inferGraphs wrapped in a
    // Thunk, so neither is evaluated unless the lookup demands it.
    localAttributes[Init.silver_compiler_definition_flow_driver_FlowTypes_sv_137_8_graph__ON__silver_compiler_definition_flow_driver_updateFlowType] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return PfindProductionGraph.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(i_prod), new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
             return ((AinferGraphs)context.inherited(silver.core.Init.silver_core_stateIn__ON__silver_core_State)).getAnno_silver_compiler_definition_flow_driver_inferGraphs();
          }
        }));
      }
    
      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/flow/driver/FlowTypes.sv"), 137, 2, 137, 86, 5553, 5637);
      }
    };
    
    // currentFlowType: looks up the flow-type graph of graph's lhsNt in stateIn's inferFlowTypes.
    // Reading lhsNt forces the graph local.
    localAttributes[Init.silver_compiler_definition_flow_driver_FlowTypes_sv_138_8_currentFlowType__ON__silver_compiler_definition_flow_driver_updateFlowType] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return PfindFlowType.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
             return ((silver.compiler.definition.flow.driver.AlhsNt)context.localAsIs(Init.silver_compiler_definition_flow_driver_FlowTypes_sv_137_8_graph__ON__silver_compiler_definition_flow_driver_updateFlowType)).getAnno_silver_compiler_definition_flow_driver_lhsNt();
          }
        }), new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
             return ((AinferFlowTypes)context.inherited(silver.core.Init.silver_core_stateIn__ON__silver_core_State)).getAnno_silver_compiler_definition_flow_driver_inferFlowTypes();
          }
        }));
      }
    
      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/flow/driver/FlowTypes.sv"), 138, 2, 138, 92, 5640, 5730);
      }
    };
    
    // newEdges: the candidate edges minus those already in currentFlowType. For example, if the
    // candidates are three pairs and currentFlowType already holds one of them, two pairs remain.
    localAttributes[Init.silver_compiler_definition_flow_driver_FlowTypes_sv_139_8_newEdges__ON__silver_compiler_definition_flow_driver_updateFlowType] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        return Pfilter.invoke(new OriginContext(context.getNode(), null), new NodeFactory<Boolean>() {
          public final Boolean invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedNotApplicable) {
            // Keeps an edge, a pair of strings, only when the graph contains does not find it in
            // currentFlowType; currentFlowType is passed through its lazy local rather than
            // recomputed here.
            return !Pcontains.invoke(originCtx, new Thunk(new Thunk.Evaluable() {
              public final Object eval() {
                return Util.demandIndex(lambdaArgs, 0);
              }
            }), context.localAsIsLazy(Init.silver_compiler_definition_flow_driver_FlowTypes_sv_138_8_currentFlowType__ON__silver_compiler_definition_flow_driver_updateFlowType));
          }

          public final TypeRep getType() {
            return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("String"))), new BaseTypeRep("Boolean"));
          }

          public final String toString() {
            return "lambda at silver:compiler:definition:flow:driver:FlowTypes.sv:141:6";
          }
        }, new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            // Candidates: each attribute in graph's flowTypeAttrs is expanded by
            // expandVertexFilterTo, partially applied with graph bound to its parameter at index
            // 1, and the resulting lists are concatenated through the list Plus monoid. If two
            // attributes expand to two and zero edges, the candidate list has two edges.
            return PflatMap.invoke(new OriginContext(context.getNode(), null), new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()), new Thunk(new Thunk.Evaluable() {
              public final Object eval() {
                return PexpandVertexFilterTo.factory.invokePartial(new int[]{1}, new Object[]{context.localAsIsLazy(Init.silver_compiler_definition_flow_driver_FlowTypes_sv_137_8_graph__ON__silver_compiler_definition_flow_driver_updateFlowType)});
              }
            }), new Thunk(new Thunk.Evaluable() {
              public final Object eval() {
                 return ((silver.compiler.definition.flow.driver.AflowTypeAttrs)context.localAsIs(Init.silver_compiler_definition_flow_driver_FlowTypes_sv_137_8_graph__ON__silver_compiler_definition_flow_driver_updateFlowType)).getAnno_silver_compiler_definition_flow_driver_flowTypeAttrs();
              }
            }));
          }
        }));
      }
    
      @Override
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/flow/driver/FlowTypes.sv"), 139, 2, 142, 68, 5733, 5916);
      }
    };
    
    synthesizedAttributes[silver.core.Init.silver_core_stateOut__ON__silver_core_State] = new Lazy(){
      public final Object eval(final DecoratedNode context) {
        // The new state copies stateIn and replaces only slots 1 and 2, changedThisRound and
        // inferFlowTypes. Slots 0 and 3, changedLastRound and inferGraphs, are passed as null.
        // Both replacement values are thunks, so nothing here is forced until the new state's
        // annotations are read.
        return ((NInferStateVal)context.inherited(silver.core.Init.silver_core_stateIn__ON__silver_core_State)).updateAnnos(new Object[]{null, new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            // changedThisRound: when newEdges is empty the incoming set is reused unchanged.
            // Otherwise a one-element list holding ntDep of the lhs nonterminal is added to it,
            // marking that this nonterminal's flow type gained edges this round. Testing emptiness
            // forces newEdges, and through it graph and currentFlowType.
            return (Pnull.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_definition_flow_driver_FlowTypes_sv_139_8_newEdges__ON__silver_compiler_definition_flow_driver_updateFlowType)).booleanValue())?((AchangedThisRound)context.inherited(silver.core.Init.silver_core_stateIn__ON__silver_core_State)).getAnno_silver_compiler_definition_flow_driver_changedThisRound():Padd.invoke(new OriginContext(context.getNode(), null), new ConsCell(new Thunk(new Thunk.Evaluable() {
              public final Object eval() {
                return PntDep.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable() {
                  public final Object eval() {
                    return ((silver.compiler.definition.flow.driver.AlhsNt)context.localAsIs(Init.silver_compiler_definition_flow_driver_FlowTypes_sv_137_8_graph__ON__silver_compiler_definition_flow_driver_updateFlowType)).getAnno_silver_compiler_definition_flow_driver_lhsNt();
                  }
                }));
              }
            }), ConsCell.nil), new Thunk(new Thunk.Evaluable() {
              public final Object eval() {
                return ((AchangedThisRound)context.inherited(silver.core.Init.silver_core_stateIn__ON__silver_core_State)).getAnno_silver_compiler_definition_flow_driver_changedThisRound();
              }
            }));
          }
        }), new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            // inferFlowTypes: under the lhsNt key, update receives a one-element list holding
            // currentFlowType with newEdges added. This happens even when newEdges is empty, in
            // which case the added edge list is empty.
            return Pupdate.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable() {
              public final Object eval() {
                return ((silver.compiler.definition.flow.driver.AlhsNt)context.localAsIs(Init.silver_compiler_definition_flow_driver_FlowTypes_sv_137_8_graph__ON__silver_compiler_definition_flow_driver_updateFlowType)).getAnno_silver_compiler_definition_flow_driver_lhsNt();
              }
            }), new ConsCell(new Thunk(new Thunk.Evaluable() {
              public final Object eval() {
                return silver.util.graph.Padd.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_definition_flow_driver_FlowTypes_sv_139_8_newEdges__ON__silver_compiler_definition_flow_driver_updateFlowType), context.localAsIsLazy(Init.silver_compiler_definition_flow_driver_FlowTypes_sv_138_8_currentFlowType__ON__silver_compiler_definition_flow_driver_updateFlowType));
              }
            }), ConsCell.nil), new Thunk(new Thunk.Evaluable() {
              public final Object eval() {
                return ((AinferFlowTypes)context.inherited(silver.core.Init.silver_core_stateIn__ON__silver_core_State)).getAnno_silver_compiler_definition_flow_driver_inferFlowTypes();
              }
            }));
          }
        }), null});
      }
    
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/flow/driver/FlowTypes.sv"), 143, 2, 148, 74, 5919, 6219);
      }
    };
    
    // stateVal carries no information, so the action is used only for its effect on the state.
    synthesizedAttributes[silver.core.Init.silver_core_stateVal__ON__silver_core_State] = new Lazy(){
      public final Object eval(final DecoratedNode context) {
        return Punit.singleton;
      }
    
      public final NLocation getSourceLocation() {
        return new Ploc(new StringCatter("../grammars/silver/compiler/definition/flow/driver/FlowTypes.sv"), 149, 2, 149, 20, 6222, 6240);
      }
    };
    
  }

  /**
   * Reflection support: rebuilds a node from an AST, or directly from a child array, and reports
   * the production's shape.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PupdateFlowType> {
    @Override
    public PupdateFlowType reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      // Checks, in order, that the requested result type unifies with this production's type, that
      // exactly one child AST is given and that no annotations are given. Each failure throws
      // SilverError with a message naming the production.
      TypeRep givenType = new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:State"), new BaseTypeRep("silver:compiler:definition:flow:driver:InferStateVal")), new BaseTypeRep("silver:core:Unit"));
      if (!TypeRep.unify(resultType, givenType))
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:driver:updateFlowType AST." );
      
      if (childASTs.length != 1)
        throw new SilverError("Production silver:compiler:definition:flow:driver:updateFlowType expected 1 child(ren), but got " + childASTs.length + ".");
      String[] expectedAnnotationNames = {};
      if (!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError("Production silver:compiler:definition:flow:driver:updateFlowType expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      Object c_prod = null;
      try {
        // The child is reified as a String. A SilverException is rewrapped with the production
        // name, child name, child count and index, so the trace shows which child failed.
        c_prod = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[i_prod]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:flow:driver:updateFlowType", "prod", 1, i_prod, e);
      }
      return new PupdateFlowType(c_prod);
    }
    @Override
    public PupdateFlowType constructDirect(Object[] children, Object[] annos) {
      // This production has no annotations, so annos is not read.
      return new PupdateFlowType(children[i_prod]);
    }
    public String getName() {
      return "silver:compiler:definition:flow:driver:updateFlowType";
    }
    public RTTIManager.Nonterminalton<NState> getNonterminalton() {
      return NState.nonterminalton;
    }
    public String getTypeUnparse() {
      return "(silver:core:State<silver:compiler:definition:flow:driver:InferStateVal ()> ::= String)";
    }
    public int getChildCount() {
      return 1;
    }
    public int getAnnoCount() {
      return 0;
    }
    public String[] getOccursInh() {
      return occurs_inh;
    }
    public String[] getChildNames() { return childNames; }
    public String[] getChildTypes() { return childTypes; }
    public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  public RTTIManager.Prodleton<PupdateFlowType> getProdleton() {
    return prodleton;
  }
  /**
   * One shared instance, returned by getProdleton for every node.
   */
  public static final RTTIManager.Prodleton<PupdateFlowType> prodleton = new Prodleton();
}
