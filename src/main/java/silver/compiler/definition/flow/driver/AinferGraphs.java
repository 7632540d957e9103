/*
 * Gives the production-graphs map, keyed by production, with each value a list.
 */
package silver.compiler.definition.flow.driver;

public interface AinferGraphs {
	java.util.TreeMap<Object, common.ConsCell> getAnno_silver_compiler_definition_flow_driver_inferGraphs();
}
