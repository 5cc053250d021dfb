/*
 * Records a pattern match on one scan row: its bucket value, the matched widths, and two result
 * points at the start and end columns of that row. Equality and hashing use only the bucket value,
 * so same-valued candidates at different positions count as one in sets and maps.
 */
package barcode.rss;

import com.google.zxing.ResultPoint;

public final class PatternCandidate {
  public final ResultPoint[] resultPoints;
   public final int bucketValue;
   public final int[] pattern;

   public PatternCandidate(final int bucketValue, final int start, final int end, final int row, final int[] pattern) {
    this.bucketValue = bucketValue;
    this.pattern = pattern;
    // Both points share y = row, with x set to start and to end.
    this.resultPoints = new ResultPoint[]{new ResultPoint(start, row), new ResultPoint(end, row)};
  }

   @Override
   public final boolean equals(final Object other) {
     if (!(other instanceof PatternCandidate)) {
       return false;
     } else {
       final PatternCandidate candidate = (PatternCandidate)other;
       return this.bucketValue == candidate.bucketValue;
     }
   }

   @Override
   public final int hashCode() {
     return this.bucketValue;
   }
}
