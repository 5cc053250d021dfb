/*
 * A Point2 tagged with its candidate and a mutable count; equality and hashing still use only x
 * and y.
 */
package barcode.rss;

public final class PatternPoint extends Point2 {
  public final PatternCandidate candidate;
   public int count;

  public PatternPoint(final int x, final int y, final PatternCandidate candidate) {
    super(x, y);
    this.candidate = candidate;
  }
}
