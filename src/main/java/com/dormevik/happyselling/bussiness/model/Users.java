/*
 * Describes one user entry with name, head image, oid, uid, position, status, Dep and OnLine as
 * strings, plus an isSelecte flag, each behind a plain accessor pair.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class Users extends Entity {
	private String Name, Headimg;
	private String Oid, Uid;
	/**
	 * isSelecte is the only non-String field and defaults to false; its accessors are isSelecte()
	 * and setSelecte(), so JavaBeans naming sees a property called selecte.
	 */
	private boolean isSelecte;
	private String Position, Status, Dep,OnLine;

	public String getDep() {
		return Dep;
	}

	public void setDep(String dep) {
		Dep = dep;
	}

	public String getUid() {
		return Uid;
	}

	public void setUid(String uid) {
		Uid = uid;
	}

	public String getStatus() {
		return Status;
	}

	public void setStatus(String status) {
		Status = status;
	}

	public boolean isSelecte() {
		return isSelecte;
	}

	public void setSelecte(boolean selecte) {
		isSelecte = selecte;
	}

	public String getPosition() {
		return Position;
	}

	public void setPosition(String position) {
		Position = position;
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

	public String getOnLine() {
		return OnLine;
	}

	public void setOnLine(String onLine) {
		OnLine = onLine;
	}
}
