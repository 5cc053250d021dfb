package com.jwplayer.ads;

import androidx.annotation.NonNull;

import com.google.ads.interactivemedia.v3.api.AdsRequest;

import java.util.Map;
import java.util.Set;

/**
 * Class for injecting Google IMA SDK compatible custom targeting values into an ad tag URL.
 *
 */
public final class AdTagCustomParams {

  /**
   * The key is followed by "=" and the whole encoded pair list becomes this parameter's single
   * value.
   */
  private static final String CUST_PARAMS_KEY = "cust_params";
  /**
   * "=" and "&" are percent-encoded so each key/value pair stays inside the cust_params value
   * instead of becoming its own URL parameter.
   */
  private static final String EQUALS_SIGN = "%3D";
  private static final String AND_SIGN = "%26";

  /**
   * For injecting custom targeting values into an existing ad tag.
   * The key, value pairs are inserted into ad tag URL as query parameters. Please note that characters
   * in the keys and/or values should be encoded as needed.
   * <p/>
   * This will not overwrite any existing ad tag custom targeting values; the new values are simply
   * added to them.
   *
   * @param adsRequest The ad tag request to modify
   * @param customParams A map of custom params to inject into the request
   */
  public static void injectCustomParams(@NonNull AdsRequest adsRequest, @NonNull Map<String, String> customParams) {
    // Despite the annotations, null or empty input is accepted and leaves the request unchanged.
    if (adsRequest == null || customParams == null || customParams.isEmpty()) {
      return;
    }

    String adTagUrl = adsRequest.getAdTagUrl();
    Set<Map.Entry<String, String>> entrySet = customParams.entrySet();

    if (adTagUrl.contains(CUST_PARAMS_KEY + "=")) {
      StringBuilder urlBuilder = new StringBuilder(adTagUrl);
      // Index just past "cust_params=", i.e. where the existing value starts. The first occurrence
      // is used.
      int beginParam = adTagUrl.indexOf(CUST_PARAMS_KEY + "=") + CUST_PARAMS_KEY.length() + 1;

      for (Map.Entry<String, String> entry : entrySet) {
        String key = entry.getKey() + EQUALS_SIGN;
        String value = entry.getValue() + AND_SIGN;

        // Every pair goes in at the same index, so pairs end up in reverse iteration order. Each
        // trailing %26 separates them from one another and from the old value.
        urlBuilder.insert(beginParam, key + value);
      }

      adTagUrl = urlBuilder.toString();
    } else {
      // The new parameter is joined with "&", so the tag URL is expected to already carry a query
      // string.
      StringBuilder customParamsStringBuilder = new StringBuilder("&" + CUST_PARAMS_KEY + "=");

      for (Map.Entry<String, String> entry : entrySet) {
        customParamsStringBuilder.append(entry.getKey());
        customParamsStringBuilder.append(EQUALS_SIGN);
        customParamsStringBuilder.append(entry.getValue());
        customParamsStringBuilder.append(AND_SIGN);
      }

      // Drops the final %26. The map is non-empty here, so one exists. Example: {a=1, b=2} gives
      // "&cust_params=a%3D1%26b%3D2".
      customParamsStringBuilder.delete(customParamsStringBuilder.length() - AND_SIGN.length(),
        customParamsStringBuilder.length());

      adTagUrl = adTagUrl.concat(customParamsStringBuilder.toString());
    }

    adsRequest.setAdTagUrl(adTagUrl);
  }
}
