/*
 * Schedule endpoint addresses, each Api.BASE_URL joined with a path under a lowercase schedule/
 * segment; names such as Schedule_Delete map to shorter paths such as schedule/Del.
 */
package com.dormevik.happyselling.common;

/**
 * Holds only static final strings and no state.
 */
public class ScheduleUrls {
    public static final String CALENDAR_GETLIST = Api.BASE_URL + "schedule/My";//跳转日历 根据一天获取日程列表

    public static final String CALENDAR_LABLES = Api.BASE_URL + "schedule/HD";//日展的日程列表  有日程的显示日子

    public static final String Schedule_ADD = Api.BASE_URL + "schedule/Add";//添加日程

    public static final String Schedule_Detail = Api.BASE_URL + "schedule/Info";//日程详情

    public static final String Schedule_FanKui = Api.BASE_URL + "schedule/Comment";//日程反馈

    public static final String Schedule_CommentList = Api.BASE_URL + "schedule/CommentList";//日程评论列表

    public static final String Schedule_Delete = Api.BASE_URL + "schedule/Del";//检测是否可以删除

    public static final String Schedule_All = Api.BASE_URL + "schedule/AllList";//日程“我的”全部列表
}
