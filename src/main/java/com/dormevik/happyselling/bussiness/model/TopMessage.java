/*
 * Describes one message entry: a name and head image, the content, a Bdate, a type and a reader,
 * all kept as strings with one getter and setter each.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class TopMessage extends Entity {
	private String Name;
	/**
	 * These five fields share one declaration and all stay null until their setters are called.
	 */
	private String Headimg, Content, Bdate, Type, Reader;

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

	public String getType() {
		return Type;
	}

	public void setType(String type) {
		Type = type;
	}

	public String getReader() {
		return Reader;
	}

	public void setReader(String reader) {
		Reader = reader;
	}
}
