/*
 * Extends Response with a list of LinkInfo entries; setLinkList assigns the list it is passed
 * without copying or checking it, so a null is kept as well.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.LinkInfo;
import com.dormevik.happyselling.model.Response;

import java.util.List;

public class LinkListResponse extends Response {
	
	private List<LinkInfo> LinkList;

	public List<LinkInfo> getLinkList() {
		return LinkList;
	}

	public void setLinkList(List<LinkInfo> linkList) {
	
		LinkList = linkList;

	}
	

}
