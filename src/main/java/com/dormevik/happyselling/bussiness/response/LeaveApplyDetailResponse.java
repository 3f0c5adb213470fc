/*
 * Extends Response with one qingjiasq object; the setter needs this. to assign it because its
 * parameter has the same name as the field.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.qingjiasq;
import com.dormevik.happyselling.model.Response;

public class LeaveApplyDetailResponse extends Response {
	private qingjiasq qingjiasq;

	public qingjiasq getQingjiasq() {
		return qingjiasq;
	}

	public void setQingjiasq(qingjiasq qingjiasq) {
		this.qingjiasq = qingjiasq;
	}

	
	
}
