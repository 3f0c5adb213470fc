/*
 * Extends Response with a list of ShareFreind entries in ShareList; setShareList stores the passed
 * reference, and getShareList returns that same list.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.ShareFreind;
import com.dormevik.happyselling.model.Response;

import java.util.List;

public class ShareListResponse extends Response {

	private List<ShareFreind> ShareList;

	public List<ShareFreind> getShareList() {
		return ShareList;
	}

	public void setShareList(List<ShareFreind> shareList) {
		ShareList = shareList;
	}
	
	
}
