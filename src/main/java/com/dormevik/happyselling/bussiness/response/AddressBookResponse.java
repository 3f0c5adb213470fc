/*
 * Extends Response with one AddressBookResult, which stays null until setResult is called.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.AddressBookResult;
import com.dormevik.happyselling.model.Response;

public class AddressBookResponse extends Response {

    private AddressBookResult Result;

    public AddressBookResult getResult() {
        return Result;
    }

    /**
     * Keeps the passed object itself, so the caller and this response share it.
     */
    public void setResult(AddressBookResult Result) {
        this.Result = Result;
    }
}
