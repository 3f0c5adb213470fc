/*
 * Empty abstract base type that MyJavascriptInterface extends for JavaScript bridge objects.
 */
package com.dormevik.happyselling.interfac;

public abstract class BaseJavascriptInterface {

}
