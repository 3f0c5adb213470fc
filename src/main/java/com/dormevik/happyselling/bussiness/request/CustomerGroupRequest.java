package com.dormevik.happyselling.bussiness.request;

import com.dormevik.happyselling.model.Request;

/**
 * 客户分组模型
 */

public class CustomerGroupRequest extends Request{
}
