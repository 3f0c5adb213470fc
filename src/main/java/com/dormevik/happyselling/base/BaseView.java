/*
 * View contract that is handed its presenter, with the presenter's type fixed by the type
 * parameter T.
 */
package com.dormevik.happyselling.base;

public interface BaseView<T> {
    void setPresenter(T presenter);
}
