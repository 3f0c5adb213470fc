/*
 * Adds no fields or methods; it carries only what Request itself defines.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class CardGroupCountRequest extends Request {
}
