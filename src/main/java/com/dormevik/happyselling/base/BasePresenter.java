/*
 * Presenter contract with a single start hook that takes no arguments and returns nothing.
 */
package com.dormevik.happyselling.base;

public interface BasePresenter {

    void start();

}
