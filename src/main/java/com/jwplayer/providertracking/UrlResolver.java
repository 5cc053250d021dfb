/*
 * Turns protocol-relative URLs into absolute ones, using the scheme kept from the latest http or
 * https URL, which starts out as https.
 */
package com.jwplayer.providertracking;

import androidx.annotation.NonNull;

import text.Strings;

public final class UrlResolver {
  @NonNull
  private String protocol;

  public UrlResolver() {
    protocol = "https:";
  }

  // Protocol-relative URLs take the scheme of the last absolute URL seen.
  public final String resolveUrl(String url) {
    if (url == null) {
      return null;
    }
    if (url.startsWith("//")) {
      return Strings.concat(new StringBuilder(), protocol, url);
    }
    if (url.startsWith("http://") || url.startsWith("https://")) {
      protocol = url.substring(0, url.indexOf("://") + 1);
    }
    return url;
  }
}
