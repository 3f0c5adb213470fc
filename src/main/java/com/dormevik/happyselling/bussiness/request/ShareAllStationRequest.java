/*
 * Adds no fields or methods to Request and only gives a distinct type.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class ShareAllStationRequest extends Request {
}
