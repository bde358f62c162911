package com.gtdev5.geetolsdk.mylibrary.callback;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for the vendor SDK's BaseCallback (not served by any registry): the answer of a vendor
 * service call. onRequestBefore comes first, then one of onSuccess, onFailure (the call could not
 * be made) or onError (the service answered with an error).
 */
public abstract class BaseCallback<T> {

    public abstract void onRequestBefore();

    public abstract void onSuccess(Response response, T t);

    public abstract void onFailure(Request request, Exception e);

    public abstract void onError(Response response, int errorCode, Exception e);
}
