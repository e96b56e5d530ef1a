/*
 * Holds a news item's url, is_show flag, title, short description and cover picture as strings;
 * is_show stays text, so any visibility check compares strings.
 */
package com.belviria.yinmazf.info;

/**
 * 一条新闻
 */
public class Xinwenmsg_ListInfo {

	private String url;
	private String is_show;
	private String posts_title;
	private String short_description;
	private String covers_picture;

	public String getUrl() {
		return url;
	}

	public String getIs_show() {
		return is_show;
	}

	public String getPosts_title() {
		return posts_title;
	}

	public String getShort_description() {
		return short_description;
	}

	public String getCovers_picture() {
		return covers_picture;
	}

}
