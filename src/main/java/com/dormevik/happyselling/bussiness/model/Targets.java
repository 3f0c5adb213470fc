/*
 * Holds one target record as a plain bean of string fields, each read and written by its own
 * getter and setter with no conversion or checks. Every value, including dates, amounts and flags,
 * is kept as text, so any parsing or arithmetic falls to the caller. The class extends Entity and
 * adds nothing beyond field access.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class Targets extends Entity {

	private String Target;
	private String EndDate;
	private String StartDate;
	private String TargetSetOid;
	private String Oid;
	private String YearMonth;
	private String Value;
	private String CompleteValue;
	/**
	 * Percent is stored as given; nothing here derives it from Value and CompleteValue, so the
	 * three can disagree if they are set separately.
	 */
	private String Percent;
	private String Bdate;
	private String IsLast;
	private String TimeOut;
	/**
	 * Enddate is a separate field from EndDate: the two differ only in case, each has its own
	 * accessor pair, and setting one leaves the other unchanged.
	 */
	private String Enddate;
	private String Status;


	public String getTarget() {
		return Target;
	}

	public void setTarget(String target) {
		Target = target;
	}

	public String getEndDate() {
		return EndDate;
	}

	public void setEndDate(String endDate) {
		EndDate = endDate;
	}

	public String getStartDate() {
		return StartDate;
	}

	public void setStartDate(String startDate) {
		StartDate = startDate;
	}

	public String getTargetSetOid() {
		return TargetSetOid;
	}

	public void setTargetSetOid(String targetSetOid) {
		TargetSetOid = targetSetOid;
	}

	public String getOid() {
		return Oid;
	}

	public void setOid(String oid) {
		Oid = oid;
	}

	public String getYearMonth() {
		return YearMonth;
	}

	public void setYearMonth(String yearMonth) {
		YearMonth = yearMonth;
	}

	public String getValue() {
		return Value;
	}

	public void setValue(String value) {
		Value = value;
	}

	public String getCompleteValue() {
		return CompleteValue;
	}

	public void setCompleteValue(String completeValue) {
		CompleteValue = completeValue;
	}

	public String getPercent() {
		return Percent;
	}

	public void setPercent(String percent) {
		Percent = percent;
	}

	public String getBdate() {
		return Bdate;
	}

	public void setBdate(String bdate) {
		Bdate = bdate;
	}

	public String getIsLast() {
		return IsLast;
	}

	public void setIsLast(String isLast) {
		IsLast = isLast;
	}

	public String getTimeOut() {
		return TimeOut;
	}

	public void setTimeOut(String timeOut) {
		TimeOut = timeOut;
	}

	public String getEnddate() {
		return Enddate;
	}

	public void setEnddate(String enddate) {
		Enddate = enddate;
	}

	public String getStatus() {
		return Status;
	}

	public void setStatus(String status) {
		Status = status;
	}
}
