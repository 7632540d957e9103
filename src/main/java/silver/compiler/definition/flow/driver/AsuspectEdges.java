/*
 * Gives a production graph's suspectEdges annotation as a list.
 */
package silver.compiler.definition.flow.driver;

public interface AsuspectEdges {
	common.ConsCell getAnno_silver_compiler_definition_flow_driver_suspectEdges();
}
