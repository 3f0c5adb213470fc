/*
 * Serializable holder for custom IM extension data, with one optional payload per kind: system
 * info, chat user, group info and notice, file name, vote, meeting, invite, meeting video,
 * top-message flag and share. Each field is set and read on its own, and any field never set stays
 * null, so readers must check the one they need. Java serialization of an instance succeeds only
 * if every non-null field's type is itself Serializable.
 */
package com.dormevik.happyselling.model;

import com.dormevik.happyselling.bussiness.model.ChatUser;

import java.io.Serializable;

/**
 * IM自定义扩展  后台下发的数据转换成相应的实体
*/
public class MyUserData implements Serializable{

	/**
	 * Plain text payloads are kept as String; the rest are model objects.
	 */
	private String systemInfo;
	private ChatUser chatUser;
	private GroupInfo groupInfo;
	private String groupNotice;
	/**
	 * File name travels here as separate text, next to the other payloads.
	 */
	private String fileName;
	private Vote vote;
	private Meeting meeting;
	/**
	 * Exposed through getInvite and setInvite rather than a chatInvite name.
	 */
	private ChatInvite invite;
	/**
	 * Exposed through getVideo and setVideo.
	 */
	private MeetingVideo video;
	//是否是置顶消息
	private String isTopMessage;
	//分享
	private Share share;
	
	public String getSystemInfo() {
		return systemInfo;
	}
	public void setSystemInfo(String systemInfo) {
		this.systemInfo = systemInfo;
	}
	
	public ChatUser getChatUser() {
		return chatUser;
	}
	public void setChatUser(ChatUser chatUser) {
		this.chatUser = chatUser;
	}
	
	public GroupInfo getGroupInfo() {
		return groupInfo;
	}
	public void setGroupInfo(GroupInfo groupInfo) {
		this.groupInfo = groupInfo;
	}
	
	public String getGroupNotice() {
		return groupNotice;
	}
	public void setGroupNotice(String groupNotice) {
		this.groupNotice = groupNotice;
	}
	
	public String getFileName() {
		return fileName;
	}
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	public Vote getVote() {
		return vote;
	}
	public void setVote(Vote vote) {
		this.vote = vote;
	}
	public Meeting getMeeting() {
		return meeting;
	}
	public void setMeeting(Meeting meeting) {
		this.meeting = meeting;
	}
	/**
	 * The top-message flag is text, not boolean, so callers compare its value themselves.
	 */
	public String getIsTopMessage() {
		return isTopMessage;
	}
	public void setIsTopMessage(String isTopMessage) {
		this.isTopMessage = isTopMessage;
	}
	
	public Share getShare() {
		return share;
	}
	public void setShare(Share share) {
		this.share = share;
	}
	public ChatInvite getInvite() {
		return invite;
	}
	public void setInvite(ChatInvite invite) {
		this.invite = invite;
	}
	public MeetingVideo getVideo() {
		return video;
	}
	public void setVideo(MeetingVideo video) {
		this.video = video;
	}
	
}
