/*
 * Holds the user id and target id for a request, both settable strings that start null.
 */
package com.belviria.yinmazf.info;

/**
 * 升级参数
 */
public class Shengji_up_Info {

	private String usid;
	private String toid;

	public String getUsid() {
		return usid;
	}

	public void setUsid(String usid) {
		this.usid = usid;
	}

	public String getToid() {
		return toid;
	}

	public void setToid(String toid) {
		this.toid = toid;
	}

}
