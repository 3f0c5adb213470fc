/*
 * Marks an object that can hand out its CookieStore instance.
 */
package com.dormevik.happyselling.net.cookie.store;

public interface HasCookieStore {
    CookieStore getCookieStore();
}
