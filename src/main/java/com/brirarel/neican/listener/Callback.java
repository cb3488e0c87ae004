/*
 * Result callback: onSuccess gets an untyped payload, onError an integer code and message.
 */
package com.brirarel.neican.listener;

public interface Callback {

    void onSuccess(Object o);

    void onError(int code, String msg);

}
