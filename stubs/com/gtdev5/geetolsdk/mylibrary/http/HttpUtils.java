package com.gtdev5.geetolsdk.mylibrary.http;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gtdev5.geetolsdk.mylibrary.beans.FeedbackBean;
import com.gtdev5.geetolsdk.mylibrary.beans.GetNewBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ListResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.PayResultBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for the vendor SDK's HttpUtils (not served by any registry). The vendor service can't be
 * reached, so its part is done in process with no network: each call answers through its callback
 * on the main thread, with null okhttp arguments, from what the stand-in holds. The newest
 * published version and the feedback are kept as JSON in SpUtils, as the service would keep them.
 * Payment always answers not paid unless a test has called setPaidForTest(true).
 */
public final class HttpUtils {

    private static final String KEY_NEWEST = "geetolsdk_newest_version";
    private static final String KEY_FEEDBACK = "geetolsdk_feedback";
    private static final HttpUtils INSTANCE = new HttpUtils();

    private static boolean paidForTest;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private HttpUtils() {
    }

    public static HttpUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Only tests call this: makes postPay answer paid (true) or not paid (false). It stays set for
     * the process, so a test that sets it puts it back.
     */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    /**
     * Only tests call this: publishes a version, which the update check compares with the
     * installed app's versionCode. Without one the newest version is the installed app's own.
     */
    public void setNewestVersion(String versionName, int versionCode) {
        GetNewBean newest = new GetNewBean();
        newest.setVersionName(versionName);
        newest.setVersionCode(versionCode);
        SpUtils.getInstance().putString(KEY_NEWEST, new Gson().toJson(newest));
    }

    /**
     * The update check: answers the newest version, newer only when its versionCode is above the
     * installed app's.
     */
    @SuppressWarnings("deprecation")
    public void postNews(final BaseCallback<GetNewBean> callback) {
        callback.onRequestBefore();
        mainHandler.post(() -> {
            Context context = Utils.getContext();
            PackageInfo info;
            try {
                info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                callback.onFailure(null, e);
                return;
            }
            GetNewBean answer = new GetNewBean();
            answer.setVersionName(info.versionName);
            answer.setVersionCode(info.versionCode);
            String json = SpUtils.getInstance().getString(KEY_NEWEST);
            if (Utils.isNotEmpty(json)) {
                GetNewBean newest = new Gson().fromJson(json, GetNewBean.class);
                if (newest.getVersionCode() > info.versionCode) {
                    answer = newest;
                    answer.setNewer(true);
                }
            }
            callback.onSuccess(null, answer);
        });
    }

    /**
     * The user's earlier feedback, oldest first.
     */
    public void postGetFeedbacks(final BaseCallback<ListResultBean<FeedbackBean>> callback) {
        callback.onRequestBefore();
        mainHandler.post(() -> callback.onSuccess(null, feedbacks()));
    }

    /**
     * Keeps a new feedback with the current time and answers it.
     */
    public void postAddFeedback(String content, final BaseCallback<FeedbackBean> callback) {
        callback.onRequestBefore();
        mainHandler.post(() -> {
            FeedbackBean feedback = new FeedbackBean();
            feedback.setContent(content);
            feedback.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date()));
            ListResultBean<FeedbackBean> list = feedbacks();
            list.getItems().add(feedback);
            SpUtils.getInstance().putString(KEY_FEEDBACK, new Gson().toJson(list));
            callback.onSuccess(null, feedback);
        });
    }

    private ListResultBean<FeedbackBean> feedbacks() {
        String json = SpUtils.getInstance().getString(KEY_FEEDBACK);
        if (Utils.isEmpty(json)) {
            return new ListResultBean<>();
        }
        return new Gson().fromJson(json, new TypeToken<ListResultBean<FeedbackBean>>() {}.getType());
    }

    /**
     * The payment of plan gid (payway 1 = WeChat, 2 = Alipay). Nothing is sold here: the answer is
     * not paid unless a test has called setPaidForTest(true).
     */
    public void postPay(int gid, int payway, final BaseCallback<PayResultBean> callback) {
        callback.onRequestBefore();
        mainHandler.post(() -> {
            PayResultBean result = new PayResultBean();
            result.setPaid(paidForTest);
            callback.onSuccess(null, result);
        });
    }
}
