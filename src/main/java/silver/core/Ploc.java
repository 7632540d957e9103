/*
 * Builds location nodes; the constructor without a flag sets isUnique to false.
 */
package silver.core;

/**
 * Children: filename, line, column, endLine, endColumn, index, endIndex.
 */
public final class Ploc extends NLocation {
	public Ploc(final boolean isUnique, final Object c_filename, final Object c_line, final Object c_column, final Object c_endLine, final Object c_endColumn, final Object c_index, final Object c_endIndex) {
		super(isUnique, c_filename, c_line, c_column, c_endLine, c_endColumn, c_index, c_endIndex);
	}

	public Ploc(final Object c_filename, final Object c_line, final Object c_column, final Object c_endLine, final Object c_endColumn, final Object c_index, final Object c_endIndex) {
		this(false, c_filename, c_line, c_column, c_endLine, c_endColumn, c_index, c_endIndex);
	}

	@Override
	public String getName() {
		return "silver:core:loc";
	}
}
