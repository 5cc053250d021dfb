/*
 * Immutable integer point that is compared by its x and y values.
 */
package barcode.rss;

public class Point2 {
  public final int x;
  public final int y;

  public Point2(final int x, final int y) {
    this.x = x;
    this.y = y;
  }

  @Override
  public final boolean equals(final Object other) {
    if (!(other instanceof Point2)) {
      return false;
    } else {
      final Point2 point = (Point2)other;
      return this.x == point.x && this.y == point.y;
    }
  }

  @Override
  public final int hashCode() {
    // Mirrored points share a hash, e.g. (2,3) and (3,2) both give 1, and every point with x == y
    // hashes to 0.
    return this.x ^ this.y;
  }

  @Override
  public final String toString() {
    // Formats x, then an opening parenthesis, then y and a closing one, e.g. (4,7) gives "4(7)".
    final StringBuilder builder = new StringBuilder();
    builder.append(this.x);
    builder.append("(");
    return builder.append(this.y).append(')').toString();
  }
}
