/*
 * Gives a production graph's prod annotation as a string.
 */
package silver.compiler.definition.flow.driver;

public interface Aprod {
	common.StringCatter getAnno_silver_compiler_definition_flow_driver_prod();
}
