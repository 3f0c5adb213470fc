/*
 * Holds a private list of ApproveBean; unlike its siblings, this class does not extend Request.
 */
package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.bussiness.model.ApproveBean;

import java.util.List;

public class ApprovalEditRequest {

    private List<ApproveBean> Content;
}
