/*
 * Gathers lists of other model objects into one Entity: approvals, schedules, Dsp items, top
 * entries, send-good and refund records, dictates, copies, goals, cards, customer cards and order
 * cards, plus a single Sign. Each setter stores the list reference it receives and each getter
 * returns that same reference, so a change made through either shows in the other. Any field never
 * set stays null rather than an empty list.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

import java.util.List;

public class WorkingTabModel extends Entity {
	private List<Approval> approval;
	private List<Schedule> schedule;
	private List<Dsp> dsp;
	/**
	 * sign is the only field holding a single object instead of a list.
	 */
	private Sign sign;
	private List<Top> top;
	private List<SendGood> sendgood;
	private List<Refund> refund;

	public List<SendGood> getSendgood() {
		return sendgood;
	}

	public void setSendgood(List<SendGood> sendgood) {
		this.sendgood = sendgood;
	}

	public List<Refund> getRefund() {
		return refund;
	}

	public void setRefund(List<Refund> refund) {
		this.refund = refund;
	}

	public List<Top> getTop() {
		return top;
	}

	public void setTop(List<Top> top) {
		this.top = top;
	}

	public Sign getSign() {
		return sign;
	}

	public void setSign(Sign sign) {
		this.sign = sign;
	}

	/**
	 * Field names differ from element types here: cs holds Copy items and target holds Goal items,
	 * so the accessor names follow the field, not the type.
	 */
	private List<Dictate> dictate;
	private List<Copy> cs;
	private List<Goal> target;
	private List<CardIndex> cards;
	private List<CustomerCard> customer;
	private List<OrderCard> order;

	public List<Dictate> getDictate() {
		return dictate;
	}

	public void setDictate(List<Dictate> dictate) {
		this.dictate = dictate;
	}

	public List<Copy> getCs() {
		return cs;
	}

	public void setCs(List<Copy> cs) {
		this.cs = cs;
	}

	public List<Approval> getApproval() {
		return approval;
	}

	public void setApproval(List<Approval> approval) {
		this.approval = approval;
	}

	public List<Goal> getTarget() {
		return target;
	}

	public void setTarget(List<Goal> target) {
		this.target = target;
	}

	public List<Schedule> getSchedule() {
		return schedule;
	}

	public void setSchedule(List<Schedule> schedule) {
		this.schedule = schedule;
	}

	public List<Dsp> getDsp() {
		return dsp;
	}

	public void setDsp(List<Dsp> dsp) {
		this.dsp = dsp;
	}

	public List<CardIndex> getCards() {
		return cards;
	}

	public void setCards(List<CardIndex> cards) {
		this.cards = cards;
	}

	public List<CustomerCard> getCustomer() {
		return customer;
	}

	public void setCustomer(List<CustomerCard> customer) {
		this.customer = customer;
	}

	public List<OrderCard> getOrder() {
		return order;
	}

	public void setOrder(List<OrderCard> order) {
		this.order = order;
	}
}
