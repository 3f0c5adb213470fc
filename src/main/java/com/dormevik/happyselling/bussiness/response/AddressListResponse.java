/*
 * Extends Response with one AddressListModel held under Data, which getData returns unchanged.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.AddressListModel;
import com.dormevik.happyselling.model.Response;

public class AddressListResponse extends Response {

    private AddressListModel Data;

    public AddressListModel getData() {
        return Data;
    }

    /**
     * There is no null check, so passing null clears the value.
     */
    public void setData(AddressListModel Data) {
        this.Data = Data;
    }
}
