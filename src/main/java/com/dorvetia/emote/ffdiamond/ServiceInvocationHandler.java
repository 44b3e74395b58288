/*
 * Backs a dynamic proxy of a service interface. Each method call returns a call object whose
 * enqueue posts the first argument to that method's address on a new thread named ad-config. The
 * Retrofit instance supplies the address, the client, the body converter and the executor. The
 * result or exception is handed to that executor, so the callback runs there rather than on the
 * worker thread.
 */
package com.dorvetia.emote.ffdiamond;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/** Answers each service method with a call that posts its body on a background thread. */
public class ServiceInvocationHandler implements InvocationHandler {
    public final Retrofit retrofit;
    public final Class<?> service;

    public ServiceInvocationHandler(Retrofit retrofit, Class<?> service) {
        this.retrofit = retrofit;
        this.service = service;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // Methods declared on Object, such as toString or hashCode, run on this handler itself and
        // send no request.
        if (method.getDeclaringClass() == Object.class) {
            return method.invoke(this, args);
        }
        final HttpUrl url = retrofit.loadServiceMethod(method);
        // Only the first argument is read, and it must be a RequestBody.
        final RequestBody body = (RequestBody) args[0];
        return new ApiInterface.Call() {
            @Override
            public void enqueue(final ResponseCallback callback) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Object result;
                        Throwable failure = null;
                        // An exception from either the post or the conversion becomes the failure,
                        // so the callback gets exactly one of onResponse or onFailure.
                        try {
                            result = retrofit.responseBodyConverter().convert(retrofit.callFactory.post(url, body));
                        } catch (Exception e) {
                            result = null;
                            failure = e;
                        }
                        final Object response = result;
                        final Throwable error = failure;
                        retrofit.callbackExecutor().execute(new Runnable() {
                            @Override
                            public void run() {
                                if (error == null) {
                                    callback.onResponse(response);
                                } else {
                                    callback.onFailure(error);
                                }
                            }
                        });
                    }
                }, "ad-config").start();
            }
        };
    }
}
