/*
 * Extends Response with a list of QuestionBean, the type nested inside MeetDetailBean, held in
 * QuestionList; setQuestionList stores the caller's list unchanged, and getQuestionList returns
 * that same reference.
 */
package com.dormevik.happyselling.bussiness.response;

import com.dormevik.happyselling.bussiness.model.MeetDetailBean;
import com.dormevik.happyselling.model.Response;

import java.util.List;

public class MeetingQuestionResponse extends Response {
	private List<MeetDetailBean.QuestionBean> QuestionList;

	public List<MeetDetailBean.QuestionBean> getQuestionList() {
		return QuestionList;
	}

	public void setQuestionList(List<MeetDetailBean.QuestionBean> questionList) {
		QuestionList = questionList;
	}

}
