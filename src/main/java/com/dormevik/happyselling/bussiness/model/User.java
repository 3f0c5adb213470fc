/*
 * Holds a user's profile and membership data as an Entity subclass: identity and contact strings,
 * image and registration fields, the group and department each as an oid plus a name, a session
 * id, GJName and GJOid, and five int values. Every accessor only reads or writes its field. The
 * int fields read as 0 when never set, while the String fields read as null, so callers must test
 * for absence differently for the two kinds.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

/**
 * 用户信息
 */
public class User extends Entity {
	// 基本信息
	private String Oid;

	private String Username;
	private String Email;

	private String Name;
	private String Phone;
	private String Info;

	private String Birthday;
	private String Headimg;// 头像
	private String Bjimg;// 背景
	private String Sex;// 性别
	private String Regdate;// 注册时间
	/**
	 * GroupOid and GroupName are set separately, so nothing keeps the name in step with the oid;
	 * the same holds for the department pair.
	 */
	private String GroupOid;
	private String GroupName;
	private String DepartmentOid;
	private String DepartmentName;
	/**
	 * SessionID is stored like any other profile field; nothing here validates it or clears it.
	 */
	private String SessionID;
	private String GJName;
	private String GJOid;
	/**
	 * Visible, GroupVisible, DepartmentVisible, Imlogin and IsManage are plain ints with no range
	 * check; each setter accepts any value, and an unset field reads as 0.
	 */
	private int Visible, GroupVisible, DepartmentVisible, Imlogin, IsManage;

	public String getOid() {
		return Oid;
	}

	public void setOid(String oid) {
		Oid = oid;
	}

	public String getUsername() {
		return Username;
	}

	public void setUsername(String username) {
		Username = username;
	}

	public String getEmail() {
		return Email;
	}

	public void setEmail(String email) {
		Email = email;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getPhone() {
		return Phone;
	}

	public void setPhone(String phone) {
		Phone = phone;
	}

	public String getInfo() {
		return Info;
	}

	public void setInfo(String info) {
		Info = info;
	}

	public String getBirthday() {
		return Birthday;
	}

	public void setBirthday(String birthday) {
		Birthday = birthday;
	}

	public String getHeadimg() {
		return Headimg;
	}

	public void setHeadimg(String headimg) {
		Headimg = headimg;
	}

	public String getBjimg() {
		return Bjimg;
	}

	public void setBjimg(String bjimg) {
		Bjimg = bjimg;
	}

	public String getSex() {
		return Sex;
	}

	public void setSex(String sex) {
		Sex = sex;
	}

	public String getRegdate() {
		return Regdate;
	}

	public void setRegdate(String regdate) {
		Regdate = regdate;
	}

	public String getGroupOid() {
		return GroupOid;
	}

	public void setGroupOid(String groupOid) {
		GroupOid = groupOid;
	}

	public String getGroupName() {
		return GroupName;
	}

	public void setGroupName(String groupName) {
		GroupName = groupName;
	}

	public String getDepartmentOid() {
		return DepartmentOid;
	}

	public void setDepartmentOid(String departmentOid) {
		DepartmentOid = departmentOid;
	}

	public String getDepartmentName() {
		return DepartmentName;
	}

	public void setDepartmentName(String departmentName) {
		DepartmentName = departmentName;
	}

	public String getSessionID() {
		return SessionID;
	}

	public void setSessionID(String sessionID) {
		SessionID = sessionID;
	}

	public int getVisible() {
		return Visible;
	}

	public void setVisible(int visible) {
		Visible = visible;
	}

	public int getGroupVisible() {
		return GroupVisible;
	}

	public void setGroupVisible(int groupVisible) {
		GroupVisible = groupVisible;
	}

	public int getDepartmentVisible() {
		return DepartmentVisible;
	}

	public void setDepartmentVisible(int departmentVisible) {
		DepartmentVisible = departmentVisible;
	}

	public int getImlogin() {
		return Imlogin;
	}

	public void setImlogin(int imlogin) {
		Imlogin = imlogin;
	}

	public int getIsManage() {
		return IsManage;
	}

	public void setIsManage(int isManage) {
		IsManage = isManage;
	}

	public String getGJOid() {
		return GJOid;
	}

	/**
	 * The parameter shares the field's name, hence this.GJOid; dropping this. would assign the
	 * parameter to itself and leave the field unchanged.
	 */
	public void setGJOid(String GJOid) {
		this.GJOid = GJOid;
	}

	public String getGJName() {
		return GJName;
	}

	public void setGJName(String GJName) {
		this.GJName = GJName;
	}
}
