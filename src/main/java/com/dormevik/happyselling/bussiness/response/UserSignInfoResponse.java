/*
 * Response wrapper holding a list of ManageUser entries as UserList; the list is kept by reference
 * and stays null until the setter runs.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.ManageUser;
import com.dormevik.happyselling.model.Response;

import java.util.List;

public class UserSignInfoResponse extends Response {
    private List<ManageUser> UserList;

    public List<ManageUser> getUserList() {
        return UserList;
    }

    public void setUserList(List<ManageUser> userList) {
        UserList = userList;
    }
}
