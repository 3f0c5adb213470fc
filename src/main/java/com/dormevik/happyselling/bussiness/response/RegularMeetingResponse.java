/*
 * Extends Response with a list of liebiao entries; the field and the setter parameter share the
 * name liebiao, so this. selects the field.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.liebiao;
import com.dormevik.happyselling.model.Response;

import java.util.List;

public class RegularMeetingResponse extends Response {
	private List<liebiao> liebiao;

	public List<liebiao> getLiebiao() {
		return liebiao;
	}

	public void setLiebiao(List<liebiao> liebiao) {
		this.liebiao = liebiao;
	}
	
	
}
