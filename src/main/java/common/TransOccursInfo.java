package common;

/**
 * How a translation attribute occurs on a nonterminal. No nonterminal here declares one, so every
 * getTransOccurs slot stays null.
 */
public final class TransOccursInfo {
}
