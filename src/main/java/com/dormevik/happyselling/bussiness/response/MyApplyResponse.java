/*
 * Extends Response with a list of ApplyList entries in a field named ApplyList, written by
 * setApplyList and null until that call.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.ApplyList;
import com.dormevik.happyselling.model.Response;

import java.util.List;

public class MyApplyResponse extends Response {
	private List<ApplyList> ApplyList;

	public List<ApplyList> getApplyList() {
		return ApplyList;
	}

	public void setApplyList(List<ApplyList> applyList) {
		ApplyList = applyList;
	}

	
}
