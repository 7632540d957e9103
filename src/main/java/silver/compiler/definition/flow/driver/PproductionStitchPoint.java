/*
 * Stitch point for the flow type that a production's graph implies. Child 0 is the production and
 * child 1 is the child's signature name.
 */
package silver.compiler.definition.flow.driver;

/**
 * The flow type that production prod's graph implies, placed on child sigName. It depends on prodDep(prod).
 */
public final class PproductionStitchPoint extends NStitchPoint {
	public PproductionStitchPoint(final Object c_prod, final Object c_sigName) {
		super(c_prod, c_sigName);
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:flow:driver:productionStitchPoint";
	}
}
