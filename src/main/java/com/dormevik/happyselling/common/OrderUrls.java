/*
 * Endpoint addresses for orders and their related documents (shipments, invoice nodes, payments,
 * refunds and returns), each Api.BASE_URL plus a path under Order/. Lists, searches and details
 * use a single segment such as Order/InvoiceList, while actions that change a record use
 * Order/<Verb>/<Entity>, with Add, Edit, Over and Delete as the verbs.
 */
package com.dormevik.happyselling.common;

public class OrderUrls {


    public static final String Order = Api.BASE_URL + "Order/Add";          //新增临时订单

    /**
     * Same address as OrderByCustomer below; both constants concatenate the identical path, so
     * either resolves to the same request target.
     */
    public static final String customerOrder = Api.BASE_URL + "Order/OrderByCustomer";//客户订单下拉列表

    public static final String Material = Api.BASE_URL + "Order/Material";//物料管理下拉列表


    public static final String MaterialByOrder = Api.BASE_URL + "Order/MaterialByOrder";

    public static final String edit = Api.BASE_URL + "Order/Edit";//完善和编辑订单


    public static final String OrderList = Api.BASE_URL + "Order/Order";//订单列表

    /**
     * Action paths put the verb before the entity, so the add, edit, over and delete forms of
     * SendGoods differ only in that verb segment.
     */
    public static final String SendGoods = Api.BASE_URL + "Order/Add/SendGoods";//订单下拉列表添加发货单


    public static final String SendGoodList = Api.BASE_URL + "Order/SendGoodList";//订单下拉列表发货单列表

    public static final String Search = Api.BASE_URL + "Order/Search";//搜索订单

    public static final String SendGoodSearch = Api.BASE_URL + "Order/SendGoodSearch";//搜索订单发货单

    public static final String InvoiceSearch = Api.BASE_URL + "Order/InvoiceSearch";//搜索订单开票节点

    public static final String PaymentSearch = Api.BASE_URL + "Order/PaymentSearch";//搜索订单应收结点

    public static final String ReturndSearch = Api.BASE_URL + "Order/ReturndSearch";//搜索订单回款结点

    public static final String YSZKSearch = Api.BASE_URL + "Order/YSZKSearch";//搜索订单应收账款

    public static final String YSZK = Api.BASE_URL + "Order/YSZK";//应收账款

    public static final String OverSendGood = Api.BASE_URL + "Order/Over/SendGoods";//订单下拉列表发货单完结

    public static final String delete = Api.BASE_URL + "Order/Delete";//删除订单

    /**
     * Holds the same value as customerOrder; changing one path without the other would split
     * callers between two addresses.
     */
    public static final String OrderByCustomer = Api.BASE_URL + "Order/OrderByCustomer";//客户订单下拉列表
    public static final String YSZKInfo = Api.BASE_URL + "Order/YSZKInfo";//应收账款等详情


    public static final String returnGoodsList = Api.BASE_URL + "Order/ReturnGoodList";//客户退货下拉列表


    public static final String returnOrderDetail = Api.BASE_URL + "Order/ReturnGoodInfo";//客户退货下拉 查看详情


    public static final String overReturnGoods = Api.BASE_URL + "Order/Over/ReturnGoods";//客户退货完结


    /**
     * The entity segment is spelled Returngoods here, while the add, edit and over return paths
     * use ReturnGoods; the string is joined as written, with no case adjustment.
     */
    public static final String deleteReturnGoods = Api.BASE_URL + "Order/Delete/Returngoods";//客户退货 删除

    public static final String createReturnOrder = Api.BASE_URL + "Order/Add/ReturnGoods";//客户退货 新增退货单

    public static final String editReturnOrder = Api.BASE_URL + "Order/Edit/ReturnGoods";//客户退货 编辑退货单



    public static final String AddInvoice = Api.BASE_URL + "Order/Add/Invoice";//订单下拉列表添加开票节点单


    public static final String InvoiceList = Api.BASE_URL + "Order/InvoiceList";//订单下拉列表开票节点列表

    public static final String OverInvoice = Api.BASE_URL + "Order/Over/Invoice";//订单下拉列表开票节点完结

    public static final String DeleteInvoice = Api.BASE_URL + "Order/Delete/Invoice";//订单下拉列表开票节点删除

    public static final String EditInvoice = Api.BASE_URL + "Order/Edit/Invoice";//订单下拉编辑开票节点


    public static final String InvoiceInfo = Api.BASE_URL + "Order/InvoiceInfo";//订单开票节点详情


    public static final String InvoiceType = Api.BASE_URL + "Order/InvoiceType";//订单的类型

    public static final String AddPayment = Api.BASE_URL + "Order/Add/Payment";//回款收款

    public static final String OrderPaymentType = Api.BASE_URL + "Order/OrderPaymentType";//回款收款支付类型

    public static final String PaymentList = Api.BASE_URL + "Order/PaymentList";//回款收款列表


    public static final String OverPayment = Api.BASE_URL + "Order/Over/Payment";//回款收款完结


    public static final String DeletePayment = Api.BASE_URL + "Order/Delete/Payment";//回款收款 删除


    public static final String EditPayment = Api.BASE_URL + "Order/Edit/Payment";//回款收款 编辑


    public static final String PaymentInfo = Api.BASE_URL + "Order/PaymentInfo";//回款收款 详情


    public static final String AddRefund = Api.BASE_URL + "Order/Add/Refund";//客户退款 做 新增


    public static final String  ReturndList = Api.BASE_URL + "Order/ReturndList";//客户退款的列表


    public static final String OverReturnd = Api.BASE_URL + "Order/Over/Returnd";//客户退款  完结


    /**
     * Uses the Returnd entity segment, like ReturndList, OverReturnd and ReturndInfo.
     */
    public static final String DeleteReturnd = Api.BASE_URL + "Order/Delete/Returnd";


    /**
     * Its path ends in Refund, matching AddRefund, not the Returnd segment that the delete, over,
     * list and info endpoints use.
     */
    public static final String EditReturnd = Api.BASE_URL + "Order/Edit/Refund";


    public static final String ReturndInfo = Api.BASE_URL + "Order/ReturndInfo";//退款单详情


    public static final String SendGoodInfo = Api.BASE_URL + "Order/SendGoodInfo";//订单发货单的详情


    public static final String EditSendGoods = Api.BASE_URL + "Order/Edit/SendGoods";//订单 发货单编辑订单编辑

    public static final String QXPersonList = Api.BASE_URL + "Order/QXPersonList";//审批人顺序

    /**
     * Spelled Sendgoods with lowercase goods, unlike the SendGoods segment in the add, edit and
     * over paths, so the two cannot share one entity name string.
     */
    public static final String DeleteSendgoods = Api.BASE_URL + "Order/Delete/Sendgoods";//发货单 删除


    /**
     * Like YSZKInfo and YSZK, a single-segment path directly under Order/.
     */
    public static final String YSZKDetailInfo = Api.BASE_URL + "Order/YSZKDetailInfo";//应收账款明细详情
}
