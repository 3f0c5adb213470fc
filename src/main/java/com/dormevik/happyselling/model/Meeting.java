/*
 * Bean describing a meeting's state: id, status, gag setting, subject, host and speaker flags,
 * online count and its LinkMic data. It is one of the payloads MyUserData can carry. It holds
 * values only and runs no checks.
 */
package com.dormevik.happyselling.model;

public class Meeting {

	private String meetingId;
	//会话状态
	private String meetingStstus;
	//禁言
	private String gag;
	//主题
	private Subject subject;
	/**
	 * Host and speaker flags are kept as text like the other fields, so this class never parses
	 * them.
	 */
	private String isHost;
	private String isSpeaker;
	/**
	 * Set separately from subject; nothing here keeps this id and subject.getId-style data in
	 * step.
	 */
	private String subjectId;
	//在线人数
	private String onLineCount;
	//会议中的连麦信息
	private LinkMic linkMic;
	/**
	 * Getters return whatever was last set, or null for a field never set, including linkMic.
	 */
	public String getMeetingId() {
		return meetingId;
	}
	public void setMeetingId(String meetingId) {
		this.meetingId = meetingId;
	}
	public String getSubjectId() {
		return subjectId;
	}
	public void setSubjectId(String subjectId) {
		this.subjectId = subjectId;
	}
	
	public String getOnLineCount() {
		return onLineCount;
	}
	public void setOnLineCount(String onLineCount) {
		this.onLineCount = onLineCount;
	}
	
	public String getMeetingStstus() {
		return meetingStstus;
	}
	public void setMeetingStstus(String meetingStstus) {
		this.meetingStstus = meetingStstus;
	}
	public String getGag() {
		return gag;
	}
	public void setGag(String gag) {
		this.gag = gag;
	}
	
	public Subject getSubject() {
		return subject;
	}
	public void setSubject(Subject subject) {
		this.subject = subject;
	}
	
	public String getIsHost() {
		return isHost;
	}
	public void setIsHost(String isHost) {
		this.isHost = isHost;
	}
	public String getIsSpeaker() {
		return isSpeaker;
	}
	public void setIsSpeaker(String isSpeaker) {
		this.isSpeaker = isSpeaker;
	}
	/**
	 * A meeting without link-mic data yields null here.
	 */
	public LinkMic getLinkMic() {
		return linkMic;
	}
	public void setLinkMic(LinkMic linkMic) {
		this.linkMic = linkMic;
	}
	
}
