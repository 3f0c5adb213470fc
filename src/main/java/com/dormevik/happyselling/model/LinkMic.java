/*
 * Bean for link-mic data: an id, a status, content text and a list of WaitLine entries, each held
 * as set.
 */
package com.dormevik.happyselling.model;

import java.util.List;

public class LinkMic {

	private String linkId;
	private String linkStatus;
	private String linkContent;
	private List<WaitLine> waitLine;
	public String getLinkId() {
		return linkId;
	}
	public void setLinkId(String linkId) {
		this.linkId = linkId;
	}
	public String getLinkStatus() {
		return linkStatus;
	}
	public void setLinkStatus(String linkStatus) {
		this.linkStatus = linkStatus;
	}
	public String getLinkContent() {
		return linkContent;
	}
	public void setLinkContent(String linkContent) {
		this.linkContent = linkContent;
	}
	/**
	 * The stored list is returned as is, so changes a caller makes to it show up in this object.
	 */
	public List<WaitLine> getWaitLine() {
		return waitLine;
	}
	public void setWaitLine(List<WaitLine> waitLine) {
		this.waitLine = waitLine;
	}
	
	
}
