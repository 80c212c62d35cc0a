/*
 * Each public call builds a body, stamps it through common with appId and a user id, and hands it
 * to post. post queues a PostRequest on a cached thread pool and returns a RequestHandle at once.
 * appId, baseUrl and debug are static, are set by init and are shared by the whole process.
 * fetchSettings, login, fetchTasks and fetchUserInfo take the user id from the caller. The
 * purchase calls and completeTask read it from UserStore.
 */
package com.tornedex.getxapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tornedex.getxapi.models.BlockList;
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

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Posts JSON requests to the backend off the main thread and answers on the main thread. The
 * address is the system property getxapi.baseUrl, else the one given to init.
 */
public class GxApiClient {

    static final String TAG = "GxApiClient";

    static String baseUrl;
    private static String appId;
    static boolean debug;
    private static GxApiClient instance;

    private final Context context;
    final Gson gson = new Gson();
    /**
     * A cached pool starts threads as needed and reuses idle ones, so requests run in parallel
     * with no fixed limit.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread.
     */
    final Handler handler = new Handler(Looper.getMainLooper());

    private GxApiClient(Context context) {
        this.context = context;
    }

    /**
     * Only stores the values; it must run before any request, because common copies appId into
     * each body when the body is built.
     */
    public static void init(String baseUrl, String appId, boolean debug) {
        GxApiClient.baseUrl = baseUrl;
        GxApiClient.appId = appId;
        GxApiClient.debug = debug;
    }

    public static synchronized GxApiClient getInstance(Context context) {
        if (instance == null) {
            // Only the application context is kept, so the singleton does not keep an activity
            // alive.
            instance = new GxApiClient(context.getApplicationContext());
        }
        return instance;
    }

    public RequestHandle fetchSettings(String userId, ResponseCallback<SettingsResponse> callback) {
        return post("settings", common(new CommonRequest(), userId), SettingsResponse.class, callback);
    }

    public RequestHandle login(String userId, String password, GxUserBrief userBrief,
                               ResponseCallback<LoginResponse> callback) {
        // The common fields are turned into a JsonObject so that password and user can be added
        // beside them in one flat body.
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
        // Both submit methods post to the same "purchase" path with the same body shape; only the
        // resource object differs.
        return post("purchase", purchase(offer, account, purchaseInfo), OfferResponse.class, callback);
    }

    public RequestHandle submitMediaOffer(Offer offer, MediaRequest media, PurchaseInfo purchaseInfo,
                                          ResponseCallback<OfferResponse> callback) {
        return post("purchase", purchase(offer, media, purchaseInfo), OfferResponse.class, callback);
    }

    public RequestHandle completeTask(TaskInfo taskInfo, Reward reward,
                                      ResponseCallback<GxEmptyResponse> callback) {
        // Unlike the fetch calls, the user id comes from UserStore, not from the caller.
        JsonObject body = gson.toJsonTree(common(new CommonRequest(), userId())).getAsJsonObject();
        body.add("task", gson.toJsonTree(taskInfo));
        body.add("resource", gson.toJsonTree(reward));
        return post("task/complete", body, GxEmptyResponse.class, callback);
    }

    private GxPurchase purchase(Offer offer, Reward resource, PurchaseInfo purchaseInfo) {
        // common returns the same object with its GxPurchase type, so the purchase fields can be
        // set after the shared ones.
        GxPurchase purchase = common(new GxPurchase(), userId());
        purchase.offer = offer;
        purchase.resource = resource;
        purchase.receipt = purchaseInfo;
        return purchase;
    }

    /**
     * Writes into the request it is given and returns it; the type parameter lets subclasses such
     * as GxPurchase keep their own type.
     */
    private <R extends CommonRequest> R common(R request, String userId) {
        request.appId = appId;
        request.userId = userId;
        return request;
    }

    private String userId() {
        // Read on every call, so a user id saved later applies to the next request.
        return UserStore.getInstance(context).getUserId();
    }

    private <T extends GxResponse> RequestHandle post(String path, Object body, Class<T> type,
                                                      ResponseCallback<T> callback) {
        // The caller gets the handle before the request runs; the same handle also goes to the
        // PostRequest.
        RequestHandle handle = new RequestHandle();
        executor.execute(new PostRequest<T>(this, path, body, type, callback, handle));
        return handle;
    }
}
