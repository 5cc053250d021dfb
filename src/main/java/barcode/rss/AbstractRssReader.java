/*
 * Shared buffers and helpers for one-dimensional RSS barcode readers built on ZXing's OneDReader.
 * The instance arrays hold the widths of finder patterns and data characters, split into odd and
 * even halves with a rounding error for each. The static helpers adjust one count up or down based
 * on those errors. isFinderRatio tests whether four widths have the proportions of a finder
 * pattern.
 */
package barcode.rss;

import com.google.zxing.oned.OneDReader;

public abstract class AbstractRssReader extends OneDReader {
  public final int[] decodeFinderCounters = new int[4];
  public final int[] dataCharacterCounters = new int[8];
  public final float[] oddRoundingErrors = new float[4];
  public final float[] evenRoundingErrors = new float[4];
  /**
   * Half of the eight data counters each, so four odd and four even counts.
   */
  public final int[] oddCounts = new int[dataCharacterCounters.length / 2];
  public final int[] evenCounts = new int[dataCharacterCounters.length / 2];

  // Decrements the count whose rounding error is the smallest.
  public static void decrementMinimum(float[] errors, int[] counts) {
    // Scans counts.length entries, so errors must be at least that long. Only a strictly smaller
    // error moves the index, so on ties the lowest index is decremented.
    int index = 0;
    float min = errors[index];
    int i = 1;

    float error;
    for(int length = counts.length; i < length; ++i) {
      error = errors[i];
      if (error < min) {
        min = error;
        index = i;
      }
    }

    --counts[index];
  }

  // Increments the count whose rounding error is the largest.
  public static void incrementMaximum(float[] errors, int[] counts) {
    // Only a strictly larger error moves the index, so ties increment the earliest count. With a
    // single count, index 0 is incremented without comparing anything.
    int index = 0;
    float max = errors[index];
    int i = 1;

    float error;
    for(int length = counts.length; i < length; ++i) {
      error = errors[i];
      if (error > max) {
        max = error;
        index = i;
      }
    }

    ++counts[index];
  }

  public static boolean isFinderRatio(int[] counters) {
    int firstTwoSum = counters[0] + counters[1];
    // This is the share of the first two widths in the total of all four; e.g. widths 5,4,1,1 give
    // 9/11 ≈ 0.818, inside the window. All-zero widths give NaN, which fails both bounds and
    // returns false.
    float ratio = (float) firstTwoSum / (counters[2] + firstTwoSum + counters[3]);
    if (ratio >= 0.7916667F && ratio <= 0.89285713F) {
      // The widest counter must be less than ten times the narrowest one.
      int minCounter = Integer.MAX_VALUE;
      int maxCounter = Integer.MIN_VALUE;
      for (int counter : counters) {
        if (counter > maxCounter) {
          maxCounter = counter;
        }
        if (counter < minCounter) {
          minCounter = counter;
        }
      }
      // The loop covers every element of counters, not just the first four; e.g. with 5,4,1,1 the
      // maximum 5 is below 1*10, so the widths are accepted.
      if (maxCounter < minCounter * 10) {
        return true;
      }
    }
    return false;
  }
}
