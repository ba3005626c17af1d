/*
 * Callback for an asynchronous call: onSuccess receives the typed result, and onFail receives the
 * exception.
 */
package com.ats.android.qassim.student.app.util.network;

public interface ApiHandlerListener<T> {

    void onSuccess(T result);

    void onFail(Exception exception);
}
