/*
 * Holds a precompiled regex that captures a cust_params value up to the next ampersand.
 */
package app.ima;

import java.util.regex.Pattern;

public final class CustParams {
  public static final Pattern custParamsPattern = Pattern.compile("&?cust_params=([^&]*)");
}
