/*
 * Declares nothing of its own; an instance carries only what Request defines.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

public class CommonRequest extends Request {
}
