/*
 * A match body receives the context and the value being matched.
 */
package common;

/**
 * The body of a pattern match: evaluated in a context against the matched value.
 */
public interface PatternLazy<S, T> {
	T eval(DecoratedNode context, S scrutinee);
}
