/*
 * Callback contract that reports either a success or an error, each carrying an untyped Object
 * that the receiver must cast.
 */
package com.dormevik.happyselling.base;

public interface AsynCallBack {
    void onSuccess(Object obj);

    void onError(Object obj);
}
