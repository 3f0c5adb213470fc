/*
 * Extends Response with a list of SearchUser entries in a field named FriendList, the same field
 * name as in OutsideUserResponse but with a different element type.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.SearchUser;
import com.dormevik.happyselling.model.Response;

import java.util.List;

public class SearchUserResponse extends Response {
	
	
	private List<SearchUser> FriendList;

	public List<SearchUser> getFriendList() {
		return FriendList;
	}

	public void setFriendList(List<SearchUser> friendList) {
		FriendList = friendList;
	}

	

}
