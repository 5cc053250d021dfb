/*
 * Reads a UTF-8 stream as one string or as a list of lines, then closes the reader and with it the
 * stream. I/O errors are printed, and whatever was read before them is returned.
 */
package app.player.support;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Utility methods for reading and closing streams.
 */
public final class StreamUtils {

	public static String readText(InputStream in) {
		BufferedReader br = null;
		StringBuilder out = new StringBuilder();
		try {
			br = new BufferedReader(new InputStreamReader(in, "UTF-8"));
			String line;
			while ((line = br.readLine()) != null) {
				// A newline follows every line, including the last, so CRLF-separated lines a and
				// b come back as a, newline, b, newline. Empty input gives an empty string.
				out.append(line);
				out.append("\n");
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			closeAll(br);
		}
		return out.toString();
	}

	public static void closeAll(final Closeable... closeables) {
		// Null entries are skipped and a failing close is only printed, so the later closeables
		// are still closed.
		for (final Closeable c : closeables) {
			if (c != null) {
				try {
					c.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public static ArrayList<String> readLines(InputStream in) {
		BufferedReader br = null;
		ArrayList<String> out = new ArrayList<>();
		try {
			br = new BufferedReader(new InputStreamReader(in, "UTF-8"));
			String line;
			while ((line = br.readLine()) != null) {
				out.add(line);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			closeAll(br);
		}
		return out;
	}
}
