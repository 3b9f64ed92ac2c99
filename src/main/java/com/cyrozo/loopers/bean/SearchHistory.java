/*
 * Wraps one search string in a package-private field with plain accessors, and when unset the
 * field is null.
 */
package com.cyrozo.loopers.bean;

public class SearchHistory {
	String content;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
