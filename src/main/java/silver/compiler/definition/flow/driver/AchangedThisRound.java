/*
 * Gives an inference state's changedThisRound annotation as a TreeSet.
 */
package silver.compiler.definition.flow.driver;

public interface AchangedThisRound {
	java.util.TreeSet<Object> getAnno_silver_compiler_definition_flow_driver_changedThisRound();
}
