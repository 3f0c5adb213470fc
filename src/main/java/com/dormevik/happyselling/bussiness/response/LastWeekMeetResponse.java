/*
 * Extends Response with a list of ZLHList entries in a field of the same name; setZLHList stores
 * the given reference unchanged.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.ZLHList;
import com.dormevik.happyselling.model.Response;

import java.util.List;

//上周会议情况返回的信息类
public class LastWeekMeetResponse extends Response{
	private List<ZLHList> ZLHList;

	public List<ZLHList> getZLHList() {
		return ZLHList;
	}

	public void setZLHList(List<ZLHList> zLHList) {
		ZLHList = zLHList;
	}
	
	
}
