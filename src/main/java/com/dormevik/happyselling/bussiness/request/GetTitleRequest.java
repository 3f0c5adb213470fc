/*
 * Adds no fields, so it carries only what Request itself holds.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class GetTitleRequest extends Request{
}
