/*
 * Extends Response with one list of Friend objects, stored by reference through setFirendList and
 * returned unchanged by getFirendList; it is null until set.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.Friend;
import com.dormevik.happyselling.model.Response;

import java.util.List;

public class FriendListResponse extends Response{
	
	private List<Friend> FriendList;

	public List<Friend> getFirendList() {
		return FriendList;
	}

	public void setFirendList(List<Friend> firendList) {
		FriendList = firendList;
	}

}
