/*
 * Extends Response with one ReturnOrderDetail object in Result, assigned by reference through
 * setResult; getResult returns null before that.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.ReturnOrderDetail;
import com.dormevik.happyselling.model.Response;

public class ReturnOrderDetailResponse extends Response {
	private ReturnOrderDetail Result;

	public ReturnOrderDetail getResult() {
		return Result;
	}

	public void setResult(ReturnOrderDetail result) {
		Result = result;
	}
	
}
