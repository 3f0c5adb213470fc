/*
 * Holds a name plus FZPerson and ZPrice strings as an Entity subclass; WorkingTabModel keeps lists
 * of these in its top field.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class Top extends Entity {
	private String FZPerson;
	private String ZPrice;
	private String Name;

	public String getFZPerson() {
		return FZPerson;
	}

	/**
	 * The parameter has the field's own name, so this. is needed; without it the parameter would
	 * be assigned to itself.
	 */
	public void setFZPerson(String FZPerson) {
		this.FZPerson = FZPerson;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getZPrice() {
		return ZPrice;
	}

	public void setZPrice(String ZPrice) {
		this.ZPrice = ZPrice;
	}
}
