/*
 * Approval endpoints for orders and their related documents, each joined onto Api.BASE_URL; all
 * sit under the Order/Approval path except CustomerApproval, which uses a separate Approval/Edit
 * path.
 */
package com.dormevik.happyselling.common;

/**
 * Holds only static final strings, so nothing here carries state between calls.
 */
public class OtherApplicationUrls {

    /**
     * 物料管理 订单审批
     */
    public static final String Approval = Api.BASE_URL + "Order/Approval";

    /**
     * 物料管理 客户审批
     */
    public static final String CustomerApproval = Api.BASE_URL + "Approval/Edit/Approval";

    /**
     * 物料管理发货单的审批
     */
    public static final String SendGoodsApproval = Api.BASE_URL + "Order/Approval/SendGoods";

    /**
     * 物料管理开票单的审批
     */
    public static final String InvoiceApproval = Api.BASE_URL + "Order/Approval/Invoice";

    /**
     * 物料管理 回款单的审批
     */
    public static final String PaymentApproval = Api.BASE_URL + "Order/Approval/Payment";

    /**
     * 物料管理 客户退款单的审批
     */
    public static final String ReturndApproval = Api.BASE_URL + "Order/Approval/Returnd";

    /**
     * 物料管理 客户退货单的审批
     */
    public static final String ReturnGoodsApproval = Api.BASE_URL + "Order/Approval/ReturnGoods";
}
