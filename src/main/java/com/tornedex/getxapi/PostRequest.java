/*
 * Sends one backend call on whatever thread runs it and reports back through client.handler. run
 * writes body as JSON with the client's Gson and reads the reply into type. It then takes an error
 * from the HTTP status or from meta, and posts one ResponseDelivery for a success, a refusal, or
 * any IOException or RuntimeException along the way.
 */
package com.tornedex.getxapi;

import android.util.Log;

import com.tornedex.getxapi.models.GxError;
import com.tornedex.getxapi.models.response.GxResponse;
import com.tornedex.getxapi.network.RequestHandle;
import com.tornedex.getxapi.network.ResponseCallback;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts one JSON request off the main thread and hands the reply, or a GxError, to the main
 * thread. A reply whose meta code is not 200 is a GxError too.
 */
final class PostRequest<T extends GxResponse> implements Runnable {

    final GxApiClient client;
    final String path;
    final Object body;
    final Class<T> type;
    final ResponseCallback<T> callback;
    final RequestHandle handle;

    PostRequest(GxApiClient client, String path, Object body, Class<T> type,
                ResponseCallback<T> callback, RequestHandle handle) {
        this.client = client;
        this.path = path;
        this.body = body;
        this.type = type;
        this.callback = callback;
        this.handle = handle;
    }

    @Override
    public void run() {
        T response = null;
        GxError error;
        try {
            // The system property getxapi.baseUrl, when set, wins over GxApiClient.baseUrl; the
            // tests set it to their local server.
            String base = System.getProperty("getxapi.baseUrl", GxApiClient.baseUrl);
            // Adds a slash only when the base lacks one: bases x and x/ with path login both give
            // x/login.
            URL url = new URL(base.endsWith("/") ? base + path : base + "/" + path);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = connection.getOutputStream();
            out.write(client.gson.toJson(body).getBytes("UTF-8"));
            out.close();
            int status = connection.getResponseCode();
            // Statuses of 400 and up read the error stream, so the JSON meta of a refusal is still
            // parsed.
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            // A malformed body makes Gson throw a RuntimeException, which ends up as GxError -1.
            response = client.gson.fromJson(new InputStreamReader(in, "UTF-8"), type);
            in.close();
            if (GxApiClient.debug) Log.d(GxApiClient.TAG, path + " " + client.gson.toJson(response));
            // A reply without meta is refused with the HTTP status.
            error = response == null || response.meta == null
                    ? new GxError(status, connection.getResponseMessage())
                    : response.isSuccess() ? null : new GxError(response.meta.code, response.meta.message);
            connection.disconnect();
        } catch (IOException | RuntimeException e) {
            error = new GxError(-1, e.toString());
        }
        // error alone decides which callback runs; response may still be set when a refusal is
        // reported.
        client.handler.post(new ResponseDelivery<T>(callback, handle, response, error));
    }
}
