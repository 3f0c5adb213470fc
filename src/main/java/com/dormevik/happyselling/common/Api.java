/*
 * Base address that the URL classes in this package prefix to each endpoint path.
 */
package com.dormevik.happyselling.common;

/**
 * Api
 */
public class Api {
    public static final String BASE_URL = "https://www.backend.example/v1/";
    public static final String IMAGE_URL = "";
}
