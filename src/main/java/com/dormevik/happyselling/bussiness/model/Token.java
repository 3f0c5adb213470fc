/*
 * Groups an AssumedRoleUser, a Credentials object and a request id into one plain holder whose
 * getters and setters store and return the references given. Token does not extend Entity.
 */
package com.dormevik.happyselling.bussiness.model;

public class Token {
	private AssumedRoleUser AssumedRoleUser;
	private Credentials Credentials;
	private String RequestId;

	public AssumedRoleUser getAssumedRoleUser() {
		return AssumedRoleUser;
	}
	public void setAssumedRoleUser(AssumedRoleUser assumedRoleUser) {
		AssumedRoleUser = assumedRoleUser;
	}
	public Credentials getCredentials() {
		return Credentials;
	}
	public void setCredentials(Credentials credentials) {
		Credentials = credentials;
	}
	public String getRequestId() {
		return RequestId;
	}
	public void setRequestId(String requestId) {
		RequestId = requestId;
	}

}
