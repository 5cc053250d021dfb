/*
 * Extracts thumbnail cues from WebVTT text by scanning for each timing arrow rather than following
 * the full WebVTT grammar. For each cue it parses the start and end timestamps and reads the next
 * line as an image reference. It resolves relative paths against the directory of the VTT URL and
 * reads an optional #xywh crop rectangle. Cues are appended to the caller's list, and the text is
 * cut after each cue so the next search starts past it.
 */
package com.jwplayer.thumbnails;

import java.util.List;

/**
 * Parses thumbnail webVTT timing cues
 */
public final class WebVttParser {

  public static void parse(String webVttData, String url, List<ThumbnailCue> result) {
    String remaining = webVttData;
    int next;
    while ((next = remaining.indexOf("-->")) != -1) {
      // The timing line starts after the last newline before the arrow, or at the start of the
      // text for a cue on the first line.
      int start = remaining.lastIndexOf('\n', next);
      if (start == -1) {
        start = 0;
      }

      int timeLine = remaining.indexOf('\n', next);
      // A timing line with no newline after it has no payload line, so parsing stops there.
      if (timeLine == -1) {
        break;
      }

      String startTime = remaining.substring(start, next);
      int arrowLength = 3;
      String endTime = remaining.substring(next + arrowLength, timeLine);

      startTime = startTime.trim();
      endTime = endTime.trim();

      double startTimeValue = parseTimestamp(startTime);
      double endTimeValue = parseTimestamp(endTime);

      final String commentLine = "\n";
      // The payload is the single line after the timing line, trimmed.
      int commentLineIndex = timeLine + commentLine.length();
      int commentLineEnd = remaining.indexOf('\n', commentLineIndex);
      if (commentLineEnd == -1) {
        commentLineEnd = remaining.length();
      }
      String comments = remaining.substring(timeLine, commentLineEnd).trim();

      final String xywhToken = "#xywh=";
      int xywhLength = xywhToken.length();

      int xywh = comments.indexOf(xywhToken);

      String thumbnailUrl;

      if (xywh == -1) {
        int urlEnd = url.lastIndexOf('/');
        // A payload containing :// is kept as is. Otherwise it is appended to the VTT URL cut at
        // its last slash, so dir/thumbs.vtt with a.jpg gives dir/a.jpg.
        thumbnailUrl = comments.contains("://") ? comments : url.substring(0, urlEnd) + "/" + comments;
        result.add(new ThumbnailCue(startTimeValue, endTimeValue, null, thumbnailUrl));
      } else {
        // Get coordinates.
        ThumbnailCrop crop = new ThumbnailCrop();

        int xywhEnd = comments.indexOf('\n', xywh);
        if (xywhEnd == -1) {
          xywhEnd = comments.length();
        }
        // For sprite.jpg#xywh=0,0,160,90 the coordinate text is 0,0,160,90 and the image reference
        // is sprite.jpg.
        String coordString = comments.substring(xywh + xywhLength, xywhEnd);

        String coords[] = coordString.split(",");

        String firstLine = comments.substring(0, xywh);
        int newLine = firstLine.lastIndexOf('\n');
        int thumbnailStart = newLine + 1;
        firstLine = firstLine.substring(thumbnailStart, xywh).trim();

        int urlEnd = url.lastIndexOf('/');
        String baseUrl = url.substring(0, urlEnd);
        thumbnailUrl = firstLine.contains("://") ? firstLine : baseUrl + "/" + firstLine;

        // With fewer than four coordinates the cue is dropped entirely, and a non-numeric
        // coordinate throws NumberFormatException out of parse.
        if (coords.length >= 4) {
          crop.x = Integer.parseInt(coords[0].trim());
          crop.y = Integer.parseInt(coords[1].trim());
          crop.width = Integer.parseInt(coords[2].trim());
          crop.height = Integer.parseInt(coords[3].trim());

          result.add(new ThumbnailCue(startTimeValue, endTimeValue, crop, thumbnailUrl));
        }
      }

      // The payload is searched for again from the timing line, so remaining continues just past
      // it.
      int nextIndex = remaining.indexOf(comments, timeLine);
      remaining = remaining.substring(nextIndex + comments.length());
    }
  }

  private static double parseTimestamp(String timestamp) {
    double hours = 0;
    String[] parts = timestamp.split(":");

    // Because some timestamps have hours and some don't.
    int offset = 0;
    // Fewer than two fields gives NaN. Such a cue never matches in getThumbnail, because every
    // comparison with NaN is false.
    if (parts.length < 2) {
      return Double.NaN;
    }
    if (parts.length == 3) {
      hours = Double.parseDouble(parts[0]) * 3600;
      offset = 1;
    }

    // For example, 01:02:03.5 gives 3600 + 120 + 3.5 = 3723.5, and 02:03.5 gives 120 + 3.5 =
    // 123.5.
    double result =
        Double.parseDouble(parts[offset]) * 60 +
            Double.parseDouble(parts[1 + offset]) +
            hours;

    return result;
  }
}
