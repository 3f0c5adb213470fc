/*
 * Holds one list entry as string fields: a name and head image, an image and its thumbnail,
 * content, a Bdate, status, votes, child count and content, vote count, option count, a choice
 * flag, an IsLast flag and an oid. Accessors store and return values as given, with no parsing.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class UserList extends Entity {
	private String Name;
	private String Headimg;
	private String Img, Content, Bdate, ImgThumbnail, Status, Votes, ChildCount, ChildContent, VoteCount, Ischoice;
	/**
	 * IsLast is text like the rest, so any test on it is a string comparison made by the caller.
	 */
	private String IsLast, OptionCount, Oid;

	public String getIschoice() {
		return Ischoice;
	}

	/**
	 * Unlike every other setter in this class, setIschoice returns this, so a call can be chained,
	 * as in entry.setIschoice(value).getOid(); the other setters return void and cannot be
	 * chained.
	 */
	public UserList setIschoice(String ischoice) {
		Ischoice = ischoice;
		return this;
	}

	public String getChildContent() {
		return ChildContent;
	}

	public void setChildContent(String childContent) {
		ChildContent = childContent;
	}

	public String getChildCount() {
		return ChildCount;
	}

	public void setChildCount(String childCount) {
		ChildCount = childCount;
	}

	public String getVoteCount() {
		return VoteCount;
	}

	public void setVoteCount(String voteCount) {
		VoteCount = voteCount;
	}

	public String getOptionCount() {
		return OptionCount;
	}

	public void setOptionCount(String optionCount) {
		OptionCount = optionCount;
	}

	public String getOid() {
		return Oid;
	}

	public void setOid(String oid) {
		Oid = oid;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getHeadimg() {
		return Headimg;
	}

	public void setHeadimg(String headimg) {
		Headimg = headimg;
	}

	public String getImg() {
		return Img;
	}

	public void setImg(String img) {
		Img = img;
	}

	public String getImgThumbnail() {
		return ImgThumbnail;
	}

	public void setImgThumbnail(String imgThumbnail) {
		ImgThumbnail = imgThumbnail;
	}

	public String getContent() {
		return Content;
	}

	public void setContent(String content) {
		Content = content;
	}

	public String getBdate() {
		return Bdate;
	}

	public void setBdate(String bdate) {
		Bdate = bdate;
	}

	public String getStatus() {
		return Status;
	}

	public void setStatus(String status) {
		Status = status;
	}

	public String getVotes() {
		return Votes;
	}

	public void setVotes(String votes) {
		Votes = votes;
	}

	public String getIsLast() {
		return IsLast;
	}

	public void setIsLast(String isLast) {
		IsLast = isLast;
	}
}
