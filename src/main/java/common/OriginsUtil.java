/*
 * Gives the origin kinds as shared StringCatter tags; because StringCatter compares by text, a tag
 * equals any string with the same text.
 */
package common;

/**
 * The kinds of origin information a node can carry.
 */
public final class OriginsUtil {
	public static final StringCatter SET_AT_CONSTRUCTION_OIT = new StringCatter("setAtConstruction");
	public static final StringCatter SET_AT_FORWARDING_OIT = new StringCatter("setAtForwarding");
	public static final StringCatter SET_AT_NEW_OIT = new StringCatter("setAtNew");
	public static final StringCatter SET_FROM_REIFICATION_OIT = new StringCatter("setFromReification");
}
