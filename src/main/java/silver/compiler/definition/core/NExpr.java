/*
 * Base of all expression productions. Each production fills its own attribute table, while this
 * class holds the attribute counts and name arrays they share, plus the origin-copy helpers.
 * duplicate and duplicateForForwarding both build a new origin record and hand it to the
 * production's updateOriginInfo, which rebuilds the node around the same children.
 * DecorationSiteWrapper lets an existing decoration stand where an undecorated expression is
 * expected.
 */
package silver.compiler.definition.core;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.OriginsUtil;
import common.RTTIManager;
import common.StringCatter;
import common.TypeRep;
import silver.core.NOriginInfo;
import silver.core.PoriginAndRedexOriginInfo;
import silver.core.PoriginOriginInfo;

/**
 * An expression. Every expression keeps its origin.
 */
public abstract class NExpr extends Node {
	public static final int num_inh_attrs = Init.count_inh__ON__Expr, num_syn_attrs = Init.count_syn__ON__Expr;
	/**
	 * Both arrays are indexed by attribute index and have exactly the count lengths above, so an
	 * index at or past the count throws.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];

	protected NExpr(final NOriginInfo origin, final boolean isUnique, final Object... children) {
		super(origin, isUnique, children);
	}

	@Override
	public final int getNumberOfSynAttrs() {
		return num_syn_attrs;
	}

	@Override
	public final String getNameOfSynAttr(final int index) {
		return occurs_syn[index];
	}

	@Override
	public TypeRep getType() {
		return new BaseTypeRep("silver:compiler:definition:core:Expr");
	}

	/** The same node with the given origin; the children are shared. */
	public abstract NExpr updateOriginInfo(NOriginInfo oi);

	/** A copy whose origin records this node, and the redex when there is one. */
	public NExpr duplicate(final Node redex, final ConsCell notes) {
		// When redex is non-null, the origin also records the redex. Both branches use the
		// OriginsUtil.SET_AT_NEW_OIT kind.
		return updateOriginInfo(redex != null
				? new PoriginAndRedexOriginInfo(this, redex, notes, true, notes, OriginsUtil.SET_AT_NEW_OIT)
				: new PoriginOriginInfo(this, true, notes, OriginsUtil.SET_AT_NEW_OIT));
	}

	/** This node as the forward of redex: its origin records redex and the note. */
	public NExpr duplicateForForwarding(final Node redex, final String note) {
		// The note becomes a one-element list, and the kind is SET_AT_FORWARDING_OIT rather than
		// the kind that duplicate uses.
		return updateOriginInfo(new PoriginOriginInfo(redex, true, new ConsCell(new StringCatter(note), ConsCell.nil), OriginsUtil.SET_AT_FORWARDING_OIT));
	}

	public static final RTTIManager.Nonterminalton<NExpr> nonterminalton = new RTTIManager.Nonterminalton<NExpr>() {
		@Override
		public String getName() {
			return "silver:compiler:definition:core:Expr";
		}
	};

	/**
	 * Stands for an expression already decorated elsewhere: decorating the wrapper gives that
	 * decoration, so its attributes are computed once and shared.
	 */
	public static final class DecorationSiteWrapper extends NExpr {
		private final DecoratedNode decorated;

		public DecorationSiteWrapper(final NOriginInfo origin, final DecoratedNode decorated) {
			super(origin, false);
			this.decorated = decorated;
		}

		@Override
		public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inheritedAttributes) {
			return decorated;
		}

		@Override
		public NExpr updateOriginInfo(final NOriginInfo oi) {
			return new DecorationSiteWrapper(oi, decorated);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:core:decorationSiteWrapper";
		}

		@Override
		public String toString() {
			return decorated.getNode().toString();
		}
	}
}
