package app.inspector;

import com.readystatesoftware.chuck.internal.data.b_2;

import java.util.List;

/**
 * Formats a list of name/value entries as HTML or plain text.
 */
public final class TransactionFormatter {
	/**
	 * A null list yields an empty string. Each entry, the last included, ends with the line
	 * separator.
	 */
	public static String formatTransactions(List<b_2> transactions, boolean html) {
		String nl = html ? "<br />" : "\n";
		String b = html ? "<b>" : "";
		String bEnd = html ? "</b>" : "";

		StringBuilder sb = new StringBuilder();
		if (transactions != null) {
			for (b_2 transaction : transactions) {
				sb.append(b).append(transaction.a).append(": ").append(bEnd)
						.append(transaction.b).append(nl);
			}
		}
		return sb.toString();
	}
}
