/*
 * Holds regex-quoted placeholder tokens such as {KSITE}, so each matches its text literally in a
 * regex replace, without its braces being read as a quantifier.
 */
package app.lorrevo;

import java.util.regex.Pattern;

public abstract class UrlPlaceholders {

	public static final String emptyToken = Pattern.quote("{KPIXEL}");
	public static final String siteToken = Pattern.quote("{KSITE}");
	public static final String secondEmptyToken = Pattern.quote("{KPUB_ID}");
	public static final String eventToken = Pattern.quote("{KEVENT}");
	public static final String adidToken = Pattern.quote("{KADID}");

	public static final String transactionToken = Pattern.quote("{KTRANSACTION}");
}
