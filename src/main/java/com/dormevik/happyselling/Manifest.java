/*
 * Holds permission name strings as constants in a nested permission class, so the rest of the code
 * refers to them by field name.
 */
package com.dormevik.happyselling;

public final class Manifest {
    public static final class permission {
        public final static String yuexiao = "getui.permission.GetuiService.com.zennolio.yuexiao";
        public final static String RECEIVE_MSG = "com.dormevik.happyselling.permission.RECEIVE_MSG";
        public final static String INCOMING_CALL = "com.dormevik.happyselling.permission.INCOMING_CALL";
    }
}
