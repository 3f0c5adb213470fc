/*
 * Extends Response with a list of ContactUser entries in FriendList; setFriendList assigns the
 * caller's list as is, and getFriendList returns that reference.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.ContactUser;
import com.dormevik.happyselling.model.Response;

import java.util.List;

public class OutsideUserResponse extends Response{
	
	private List<ContactUser> FriendList;

	public List<ContactUser> getFriendList() {
		return FriendList;
	}

	public void setFriendList(List<ContactUser> friendList) {
		FriendList = friendList;
	}

	
}
