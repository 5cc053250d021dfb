/*
 * Gives a JDBC ResultSet base that refuses every write made through the update methods it
 * declares, and leaves reading, cursor movement and metadata to concrete subclasses. Each update
 * overload, by column index or by column label, with or without a length, is final and throws
 * SQLFeatureNotSupportedException at once, so no subclass can turn writing back on through them.
 * Two national-character getters are routed to their plain counterparts, so a subclass supplies
 * getString and getCharacterStream and gets getNString and getNCharacterStream from them. No
 * fields are held, so calls may come in any order the ResultSet contract allows.
 */
package jdbc.resultset;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.SQLXML;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * Left abstract because only the update methods, updateRow and the two national-character getters
 * get bodies here; the remaining abstract ResultSet methods, such as next, getString,
 * getCharacterStream, close and getMetaData, must be implemented by a subclass. The narrower
 * throws clause on the update methods is legal in an override because
 * SQLFeatureNotSupportedException extends SQLException, so callers holding a plain ResultSet still
 * catch it as SQLException.
 */
public abstract class ReadOnlyResultSet implements ResultSet {

  /**
   * The index-based setters start here; each one throws before reading its arguments, so a null
   * value, a column index of zero or one past the last column all end in the same exception, never
   * in an index error. For example updateInt(1, 42) and updateInt(999, 0) both throw
   * SQLFeatureNotSupportedException with no message and no SQLState, since the no-argument
   * constructor is used.
   */
  @Override
  public final void updateArray(final int columnIndex, final Array x) throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }

  @Override
  public final void updateAsciiStream(final int columnIndex, final InputStream x, final int length) throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }

  /**
   * A value of any scale or precision, including one too large for the column, is refused the same
   * way, because no conversion to the column type is ever tried.
   */
  @Override
  public final void updateBigDecimal(final int columnIndex, final BigDecimal x) throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }

  @Override
  public final void updateBinaryStream(final int columnIndex, final InputStream x, final int length) throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }

  @Override
  public final void updateBlob(final int columnIndex, final Blob x) throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }

  @Override
  public final void updateBoolean(final int columnIndex, final boolean x) throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }

  @Override
  public final void updateByte(final int columnIndex, final byte x) throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }

  /**
   * A null array, an empty array and a large array are all treated alike; no copy or length check
   * happens before the throw.
   */
  @Override
  public final void updateBytes(final int columnIndex, final byte[] x) throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }

  @Override
  public final void updateCharacterStream(final int columnIndex, final Reader x, final int length) throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }

  @Override
  public final void updateClob(final int columnIndex, final Clob x) throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }

  @Override
  public final void updateDate(final int columnIndex, final Date x) throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }

  @Override
  public final void updateDouble(final int columnIndex, final double x) throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }

  @Override
  public final void updateFloat(final int columnIndex, final float x) throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }

  @Override
  public final void updateInt(final int columnIndex, final int x) throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }

  @Override
  public final void updateLong(final int columnIndex, final long x) throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }

  /**
   * The Reader passed in is never read or closed here, so it stays owned by the caller, who must
   * still close it after catching the exception.
   */
  @Override
  public final void updateNCharacterStream(final int columnIndex, final Reader x, final long length) throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }

  @Override
  public final void updateNClob(final int columnIndex, final NClob nClob) throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }

  @Override
  public final void updateNString(final int columnIndex, final String x) throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }

  /**
   * Setting a column to SQL NULL counts as a write as well, so callers cannot clear a value
   * through this result set either.
   */
  @Override
  public final void updateNull(final int columnIndex) throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }

  @Override
  public final void updateObject(final int columnIndex, final Object x) throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }

  @Override
  public final void updateRef(final int columnIndex, final Ref x) throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }

  /**
   * The row identifier is not checked against the current row, and the cursor position, even
   * before the first row or after the last, does not change the outcome.
   */
  @Override
  public final void updateRowId(final int columnIndex, final RowId x) throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }

  @Override
  public final void updateSQLXML(final int columnIndex, final SQLXML xmlObject) throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }

  @Override
  public final void updateShort(final int columnIndex, final short x) throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }

  @Override
  public final void updateString(final int columnIndex, final String x) throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }

  @Override
  public final void updateTime(final int columnIndex, final Time x) throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }

  @Override
  public final void updateTimestamp(final int columnIndex, final Timestamp x) throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }


  /**
   * The label-based setters from here mirror the index-based ones; no label lookup is done, so a
   * misspelt, unknown or null column label yields SQLFeatureNotSupportedException rather than an
   * error about the label itself.
   */
  @Override
  public final void updateArray(final String columnLabel, final Array x) throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }

  @Override
  public final void updateAsciiStream(final String columnLabel, final InputStream x, final int length) throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }

  @Override
  public final void updateBigDecimal(final String columnLabel, final BigDecimal x) throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }

  @Override
  public final void updateBinaryStream(final String columnLabel, final InputStream x, final int length) throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }

  @Override
  public final void updateBlob(final String columnLabel, final Blob x) throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }

  @Override
  public final void updateBoolean(final String columnLabel, final boolean x) throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }

  @Override
  public final void updateByte(String columnLabel, final byte x) throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }

  @Override
  public final void updateBytes(final String columnLabel, final byte[] x) throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }

  @Override
  public final void updateCharacterStream(final String columnLabel, final Reader reader, final int length) throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }

  @Override
  public final void updateClob(final String columnLabel, final Clob x) throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }

  @Override
  public final void updateDate(final String columnLabel, final Date x) throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }

  @Override
  public final void updateDouble(final String columnLabel, final double x) throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }

  @Override
  public final void updateFloat(final String columnLabel, final float x) throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }

  @Override
  public final void updateInt(final String columnLabel, final int x) throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }

  @Override
  public final void updateLong(final String columnLabel, final long x) throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }

  @Override
  public final void updateNCharacterStream(final String columnLabel, final Reader reader, final long length) throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }

  @Override
  public final void updateNClob(final String columnLabel, final NClob nClob) throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }

  @Override
  public final void updateNString(final String columnLabel, final String nString) throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }

  @Override
  public final void updateNull(final String columnLabel) throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }

  /**
   * This index-based overload sits among the label-based ones; its scaleOrLength argument, whether
   * meant as a numeric scale or a stream length, is ignored just like the value.
   */
  @Override
  public final void updateObject(final int columnIndex, final Object x, final int scaleOrLength) throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }

  @Override
  public final void updateRef(final String columnLabel, final Ref x) throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }

  @Override
  public final void updateRowId(final String columnLabel, final RowId x) throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }

  @Override
  public final void updateSQLXML(final String columnLabel, final SQLXML xmlObject) throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }

  @Override
  public final void updateShort(final String columnLabel, final short x) throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }

  @Override
  public final void updateString(final String columnLabel, final String x) throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }

  @Override
  public final void updateTime(final String columnLabel, final Time x) throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }

  @Override
  public final void updateTimestamp(final String columnLabel, final Timestamp x) throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }

  /**
   * From here the stream and large-object setters take a long length; like the int-length forms
   * they never consume the stream, so a length of zero, a negative length or one larger than the
   * data changes nothing.
   */
  @Override
  public final void updateAsciiStream(final int columnIndex, final InputStream x, final long length) throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }

  @Override
  public final void updateBinaryStream(final int columnIndex, final InputStream x, final long length) throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }

  @Override
  public final void updateBlob(final int columnIndex, final InputStream inputStream, final long length) throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }

  @Override
  public final void updateCharacterStream(final int columnIndex, final Reader x, final long length) throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }

  @Override
  public final void updateClob(final int columnIndex, final Reader reader, final long length) throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }

  /**
   * The variants without any length start here; a stream meant to be read to its end is left
   * untouched and still at the position the caller left it.
   */
  @Override
  public final void updateNCharacterStream(final int columnIndex, final Reader x) throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }

  @Override
  public final void updateNClob(final int columnIndex, final Reader reader, final long length) throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }

  @Override
  public final void updateObject(final String columnLabel, final Object x) throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }

  @Override
  public final void updateAsciiStream(final String columnLabel, final InputStream x, final long length) throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }

  @Override
  public final void updateBinaryStream(final String columnLabel, final InputStream x, final long length) throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }

  @Override
  public final void updateBlob(final String columnLabel, final InputStream inputStream, final long length) throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }

  @Override
  public final void updateCharacterStream(final String columnLabel, final Reader reader, final long length) throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }

  @Override
  public final void updateClob(final String columnLabel, final Reader reader, final long length) throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }

  @Override
  public final void updateNCharacterStream(final String columnLabel, final Reader reader) throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }

  @Override
  public final void updateNClob(final String columnLabel, final Reader reader, final long length) throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }

  @Override
  public final void updateObject(final String columnLabel, final Object x, final int scaleOrLength) throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }

  /**
   * These no-length index-based forms and the label-based ones after them finish the set of
   * overloads, so no update parameter list declared in this class lets a write through.
   */
  @Override
  public final void updateAsciiStream(final int columnIndex, final InputStream x) throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }

  @Override
  public final void updateBinaryStream(final int columnIndex, final InputStream x) throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }

  @Override
  public final void updateBlob(final int columnIndex, final InputStream inputStream) throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }

  @Override
  public final void updateCharacterStream(final int columnIndex, final Reader x) throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }

  @Override
  public final void updateClob(final int columnIndex, final Reader reader) throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }

  @Override
  public final void updateNClob(final int columnIndex, final Reader reader) throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }

  @Override
  public final void updateAsciiStream(String columnLabel, InputStream x) throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }

  /**
   * Like every label-based form, this one does not check that the result set is open before
   * throwing, so a closed result set also reports the feature as unsupported.
   */
  @Override
  public final void updateBinaryStream(final String columnLabel, final InputStream x) throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }

  @Override
  public final void updateBlob(final String columnLabel, final InputStream inputStream) throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }

  @Override
  public final void updateCharacterStream(final String columnLabel, final Reader reader) throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }

  @Override
  public final void updateClob(final String columnLabel, final Reader reader) throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }

  @Override
  public final void updateNClob(final String columnLabel, final Reader reader) throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }

  /**
   * Delegates to this object's getCharacterStream, so a subclass implements only the plain reader;
   * for column 3 this returns whatever getCharacterStream(3) returns, including null, and passes
   * on any SQLException it throws. It is not final, so a subclass needing distinct
   * national-character handling may override it.
   */
  @Override
  public Reader getNCharacterStream(final int columnIndex) throws SQLException {
    return this.getCharacterStream(columnIndex);
  }

  /**
   * Same routing for strings: the value comes from getString unchanged, with no national character
   * set conversion applied here, so a null column value comes back as null.
   */
  @Override
  public String getNString(final int columnIndex) throws SQLException {
    return this.getString(columnIndex);
  }

  /**
   * updateRow is refused too; it is the step that would send pending column updates to the
   * database, and since every update method above already throws, there are never pending changes
   * for it to send.
   */
  @Override
  public final void updateRow() throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }
}
