/*
 * Pairs a template string with a count string in a Serializable bean; unlike the other models here
 * it does not extend Entity.
 */
package com.dormevik.happyselling.bussiness.model;

import java.io.Serializable;

public class TemplateBean implements Serializable {
	private String Template;
	private String Count;
	
	public String getTemplate() {
		return Template;
	}
	public void setTemplate(String template) {
		Template = template;
	}
	public String getCount() {
		return Count;
	}
	public void setCount(String count) {
		Count = count;
	}

	
}
