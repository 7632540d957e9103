/*
 * Marks an origin as parsed; PgetParsedOriginLocation stops at this kind and returns its child.
 */
package silver.core;

/**
 * Parsed from source, at the location in child 0.
 */
public final class PparsedOriginInfo extends NOriginInfo {
	public PparsedOriginInfo(final Object c_source) {
		super(c_source);
	}

	@Override
	public String getName() {
		return "silver:core:parsedOriginInfo";
	}
}
