/*
 * Holds two int counts, Count and UnCount, each 0 until set; nothing here keeps them related or
 * non-negative.
 */
package com.dormevik.happyselling.bussiness.model;

import com.dormevik.happyselling.model.Entity;

public class WorkLog extends Entity {
	private int Count;
	private int UnCount;

	public int getCount() {
		return Count;
	}

	public void setCount(int count) {
		Count = count;
	}

	public int getUnCount() {
		return UnCount;
	}

	public void setUnCount(int unCount) {
		UnCount = unCount;
	}
}
