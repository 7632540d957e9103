/*
 * Stitch point for a nonterminal's flow type. Child 0 is the nonterminal and child 1 is the
 * child's signature name.
 */
package silver.compiler.definition.flow.driver;

/**
 * The flow type of nonterminal nt, placed on child sigName. It depends on ntDep(nt).
 */
public final class PnonterminalStitchPoint extends NStitchPoint {
	public PnonterminalStitchPoint(final Object c_nt, final Object c_sigName) {
		super(c_nt, c_sigName);
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:flow:driver:nonterminalStitchPoint";
	}
}
