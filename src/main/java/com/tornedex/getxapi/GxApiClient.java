package com.tornedex.getxapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tornedex.getxapi.models.BlockList;
import com.tornedex.getxapi.models.GxError;
import com.tornedex.getxapi.models.GxUserBrief;
import com.tornedex.getxapi.models.MediaRequest;
import com.tornedex.getxapi.models.Offer;
import com.tornedex.getxapi.models.PurchaseInfo;
import com.tornedex.getxapi.models.Reward;
import com.tornedex.getxapi.models.TaskInfo;
import com.tornedex.getxapi.models.purchase.CommonRequest;
import com.tornedex.getxapi.models.purchase.GxPurchase;
import com.tornedex.getxapi.models.response.GxEmptyResponse;
import com.tornedex.getxapi.models.response.GxResponse;
import com.tornedex.getxapi.models.response.GxTaskResponse;
import com.tornedex.getxapi.models.response.LoginResponse;
import com.tornedex.getxapi.models.response.OfferResponse;
import com.tornedex.getxapi.models.response.SettingsResponse;
import com.tornedex.getxapi.models.response.UserInfoResponse;
import com.tornedex.getxapi.network.RequestHandle;
import com.tornedex.getxapi.network.ResponseCallback;
import com.tornedex.getxapi.store.UserStore;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Posts JSON requests to the backend off the main thread and answers on the main thread. The
 * address is the system property getxapi.baseUrl, else the one given to init.
 */
public class GxApiClient {

    private static final String TAG = "GxApiClient";

    private static String baseUrl;
    private static String appId;
    private static boolean debug;
    private static GxApiClient instance;

    private final Context context;
    private final Gson gson = new Gson();
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private GxApiClient(Context context) {
        this.context = context;
    }

    public static void init(String baseUrl, String appId, boolean debug) {
        GxApiClient.baseUrl = baseUrl;
        GxApiClient.appId = appId;
        GxApiClient.debug = debug;
    }

    public static synchronized GxApiClient getInstance(Context context) {
        if (instance == null) {
            instance = new GxApiClient(context.getApplicationContext());
        }
        return instance;
    }

    public RequestHandle fetchSettings(String userId, ResponseCallback<SettingsResponse> callback) {
        return post("settings", common(new CommonRequest(), userId), SettingsResponse.class, callback);
    }

    public RequestHandle login(String userId, String password, GxUserBrief userBrief,
                               ResponseCallback<LoginResponse> callback) {
        JsonObject body = gson.toJsonTree(common(new CommonRequest(), userId)).getAsJsonObject();
        body.addProperty("password", password);
        body.add("user", gson.toJsonTree(userBrief));
        return post("login", body, LoginResponse.class, callback);
    }

    public RequestHandle fetchTasks(String userId, ResponseCallback<GxTaskResponse> callback) {
        return post("tasks", common(new CommonRequest(), userId), GxTaskResponse.class, callback);
    }

    public RequestHandle fetchUserInfo(String userId, ResponseCallback<UserInfoResponse> callback) {
        return post("user", common(new CommonRequest(), userId), UserInfoResponse.class, callback);
    }

    public RequestHandle submitUserOffer(Offer offer, BlockList account, PurchaseInfo purchaseInfo,
                                         ResponseCallback<OfferResponse> callback) {
        return post("purchase", purchase(offer, account, purchaseInfo), OfferResponse.class, callback);
    }

    public RequestHandle submitMediaOffer(Offer offer, MediaRequest media, PurchaseInfo purchaseInfo,
                                          ResponseCallback<OfferResponse> callback) {
        return post("purchase", purchase(offer, media, purchaseInfo), OfferResponse.class, callback);
    }

    public RequestHandle completeTask(TaskInfo taskInfo, Reward reward,
                                      ResponseCallback<GxEmptyResponse> callback) {
        JsonObject body = gson.toJsonTree(common(new CommonRequest(), userId())).getAsJsonObject();
        body.add("task", gson.toJsonTree(taskInfo));
        body.add("resource", gson.toJsonTree(reward));
        return post("task/complete", body, GxEmptyResponse.class, callback);
    }

    private GxPurchase purchase(Offer offer, Reward resource, PurchaseInfo purchaseInfo) {
        GxPurchase purchase = common(new GxPurchase(), userId());
        purchase.offer = offer;
        purchase.resource = resource;
        purchase.receipt = purchaseInfo;
        return purchase;
    }

    private <R extends CommonRequest> R common(R request, String userId) {
        request.appId = appId;
        request.userId = userId;
        return request;
    }

    private String userId() {
        return UserStore.getInstance(context).getUserId();
    }

    private <T extends GxResponse> RequestHandle post(final String path, final Object body,
                                                      final Class<T> type,
                                                      final ResponseCallback<T> callback) {
        final RequestHandle handle = new RequestHandle();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                T response = null;
                GxError error;
                try {
                    String base = System.getProperty("getxapi.baseUrl", baseUrl);
                    URL url = new URL(base.endsWith("/") ? base + path : base + "/" + path);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(15000);
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    OutputStream out = connection.getOutputStream();
                    out.write(gson.toJson(body).getBytes("UTF-8"));
                    out.close();
                    int status = connection.getResponseCode();
                    InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
                    response = gson.fromJson(new InputStreamReader(in, "UTF-8"), type);
                    in.close();
                    if (debug) Log.d(TAG, path + " " + gson.toJson(response));
                    // A reply without meta is refused with the HTTP status.
                    error = response == null || response.meta == null
                            ? new GxError(status, connection.getResponseMessage())
                            : response.isSuccess() ? null : new GxError(response.meta.code, response.meta.message);
                    connection.disconnect();
                } catch (IOException | RuntimeException e) {
                    error = new GxError(-1, e.toString());
                }
                deliver(handle, callback, response, error);
            }
        });
        return handle;
    }

    private <T> void deliver(final RequestHandle handle, final ResponseCallback<T> callback,
                             final T response, final GxError error) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (handle.isCancelled()) return;
                if (error == null) {
                    callback.onSuccess(response, handle);
                } else {
                    callback.onFailure(error, handle);
                }
            }
        });
    }
}
