/*
 * Downloads a profile page off the main thread and turns it into a ProfileModule for a callback.
 * doInBackground finds the script that assigns window._sharedData and returns its JSON object, and
 * onPostExecute passes that text to handleResult on the UI thread. Failures come back as strings
 * starting with errorInfo rather than as exceptions, and handleResult maps them to a message
 * through ProfileFetcher.buildErrorMessage.
 */
package com.tornedex.instagramprofile.fetch;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tornedex.instagramprofile.module.ProfileModule;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Iterator;

import org.jsoup.HttpStatusException;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

class FetchTask extends AsyncTask<String, Void, String> {

  ProfileCallback callback;

  /**
   * Paging cursor sent as max_id; null or empty requests the first page.
   */
  private String maxId;

  public FetchTask(String id, ProfileCallback callback) {
    this.maxId = id;
    this.callback = callback;
  }

  @Override protected void onPreExecute() {
    if (callback != null) callback.onStart();
    super.onPreExecute();
  }

  @Override protected String doInBackground(String... urls) {
    return fetchJson(urls);
  }

  protected String fetchJson(String... users) {
    String timeoutError = "errorInfo:java.net.SocketTimeoutException: failed to connect to ";
    try {
      if (TextUtils.isEmpty(users[0])) return null;
      // The instagram.baseUrl system property can replace the default base; after the base, user u
      // gives the path u/ and, with cursor c, u/?max_id=c.
      String url = TextUtils.isEmpty(maxId)
          ? System.getProperty("instagram.baseUrl", "https://www.instagram.com/") + users[0] + "/"
          : System.getProperty("instagram.baseUrl", "https://www.instagram.com/") + users[0] + "/?max_id=" + maxId;
      Iterator<Element> iterator = Jsoup.connect(url).get().select("script").iterator();
      while (iterator.hasNext()) {
        String html = iterator.next().data();
        // the script assigns the profile JSON to window._sharedData; keep only the object
        if (!TextUtils.isEmpty(html) && html.startsWith("window._sharedData")) {
          // For text such as window._sharedData = {...}; indexOf finds the opening brace of the
          // object and length() - 1 drops the final semicolon.
          return html.substring(html.indexOf("{"), html.length() - 1);
        }
      }
    } catch (HttpStatusException e) {
      // HttpStatusException, SocketTimeoutException and UnknownHostException all extend
      // IOException, so they must be caught before the general IOException clause.
      e.printStackTrace();
      // Only a 404 gets its own marker; other HTTP statuses fall through to the generic return at
      // the end.
      if (e.getStatusCode() == 404) return "errorInfo:org.jsoup.HttpStatusException: HTTP error fetching URL. Status=404,";
    } catch (SocketTimeoutException e) {
      return timeoutError;
    } catch (UnknownHostException e) {
      return "errorInfo:java.net.UnknownHostException: Unable to resolve host";
    } catch (IOException e) {
      e.printStackTrace();
      return "errorInfo:" + e.toString();
    }
    // Reached when no script starts with the marker or a non-404 HTTP status came back; the
    // timeout text makes buildErrorMessage report a network error.
    return "errorInfo:java.net.SocketTimeoutException";
  }

  @Override protected void onPostExecute(String result) {
    handleResult(result);
  }

  /**
   * Runs on the UI thread and calls at most one of onSuccess or onError, sorting the media newest
   * first before a success.
   */
  protected void handleResult(String result) {
    // Anything prefixed "errorInfo" skips JSON parsing. The null of an empty user parses to no
    // profile, reported below as a missing account.
    if (result == null || !result.startsWith("errorInfo")) {
      Gson gson = new Gson();
      ProfileModule profileModule = gson.fromJson(result, ProfileModule.class);
      if (profileModule != null && profileModule.getUser() != null) {
        profileModule.sortMediaNodes();
        if (callback != null) {
          callback.onSuccess(profileModule);
        }
      } else if (callback != null) {
        callback.onError(ProfileFetcher.buildErrorMessage("Status=404"));
      }
    } else if (callback != null) {
      callback.onError(ProfileFetcher.buildErrorMessage(result));
    }
  }
}
