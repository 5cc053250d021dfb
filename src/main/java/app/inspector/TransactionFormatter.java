/*
 * Turns a list of HttpHeader entries into one string with one line per entry, either as HTML with
 * bold names or as plain text.
 */
package app.inspector;

import com.readystatesoftware.chuck.internal.data.HttpHeader;

import java.util.List;

/**
 * Formats a list of name/value entries as HTML or plain text.
 */
public final class TransactionFormatter {
	public static String formatTransactions(List<HttpHeader> transactions, boolean html) {
		// Example: a header Accept with value text/plain becomes "Accept: text/plain\n" as text,
		// or "<b>Accept: </b>text/plain<br />" as HTML.
		String nl = html ? "<br />" : "\n";
		String b = html ? "<b>" : "";
		String bEnd = html ? "</b>" : "";

		StringBuilder sb = new StringBuilder();
		// A null or empty list yields an empty string. Otherwise every entry, including the last,
		// ends with the separator.
		if (transactions != null) {
			for (HttpHeader transaction : transactions) {
				sb.append(b).append(transaction.getName()).append(": ").append(bEnd)
						.append(transaction.getValue()).append(nl);
			}
		}
		return sb.toString();
	}
}
