/*
 * Computes updateGraph by calling updateChangedGraph with a predicate that accepts every String.
 * Its inputs are a ProductionGraph, a map from names to production graphs and a map from names to
 * string graphs. The result is a Maybe ProductionGraph, and any failure comes back wrapped with
 * this function's name.
 */
package silver.compiler.definition.flow.driver;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.TypeRep;
import common.exceptions.TraceException;

import silver.core.NMaybe;

public final class PupdateGraph {
  public static NMaybe invoke(final OriginContext originCtx, final Object c_graph, final Object c_prodEnv, final Object c_ntEnv) {
    try {  
      // The lambda ignores its argument and returns true for any String, so this predicate
      // excludes no name.
      return PupdateChangedGraph.invoke(originCtx, c_graph, c_prodEnv, c_ntEnv, new NodeFactory<Boolean>() {
        public final Boolean invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedNotApplicable) {
          return true;
        }

        public final TypeRep getType() {
          return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("Boolean"));
        }

        public final String toString() {
          return "lambda at silver:compiler:definition:flow:driver:ProductionGraph.sv:124:44";
        }
      });
    } catch (Throwable t) {
      // Any Throwable from the call, errors included, is wrapped in a TraceException naming this
      // function, which adds it to the reported call chain.
      throw new TraceException("Error while evaluating function silver:compiler:definition:flow:driver:updateGraph", t);
    }
  }

  /**
   * Positional form for higher-order use: children[0], [1] and [2] become graph, prodEnv and
   * ntEnv.
   */
  public static final class Factory extends NodeFactory<NMaybe> {
    public final NMaybe invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return PupdateGraph.invoke(originCtx, children[0], children[1], children[2]);
    }

    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), new BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph"))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("silver:util:graph:Graph"), new BaseTypeRep("String")))), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph")));
    }

    public final String toString() {
      return "silver:compiler:definition:flow:driver:updateGraph";
    }
  }

  public static final NodeFactory<NMaybe> factory = new Factory();

}
