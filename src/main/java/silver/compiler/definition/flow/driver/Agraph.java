/*
 * Gives the graph annotation: a map from each vertex to its successor set.
 */
package silver.compiler.definition.flow.driver;

public interface Agraph {
	java.util.TreeMap<Object, java.util.TreeSet<Object>> getAnno_silver_compiler_definition_flow_driver_graph();
}
