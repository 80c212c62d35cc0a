/*
 * Starts a new FetchTask for each request and turns error markers into user-facing strings;
 * setContext must run before any fetch can fail, because buildErrorMessage reads the stored
 * context.
 */
package com.tornedex.instagramprofile.fetch;

import android.content.Context;

import com.tornedex.instagramprofile.StringResources;

public class ProfileFetcher {

  private static Context context;

  public static void setContext(Context context) {
    ProfileFetcher.context = context;
  }

  public static void fetchPage(String user, String endCursor, ProfileCallback callback) {
    new FetchTask(endCursor, callback).execute(user);
  }

  public static void fetch(String user, ProfileCallback callback) {
    new FetchTask(null, callback).execute(user);
  }

  /**
   * A Status=404 marker maps to the no-account text; any other input, timeout or not, maps to the
   * network-error text.
   */
  static String buildErrorMessage(String error) {
    if (error.contains("Status=404")) {
      return context.getString(StringResources.msg_no_account);
    } else if (error.contains("java.net.SocketTimeoutException")
        || error.contains("java.net.UnknownHostException")) {
      return context.getString(StringResources.msg_network_error);
    } else {
      return context.getString(StringResources.msg_network_error);
    }
  }
}
