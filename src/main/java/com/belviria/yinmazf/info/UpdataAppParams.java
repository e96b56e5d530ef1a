/*
 * Holds one settable version_code, a string, so a numeric version must be converted before it is
 * set.
 */
package com.belviria.yinmazf.info;

/**
 * 检查更新的参数
 */
public class UpdataAppParams {

	private String version_code;

	public String getVersion_code() {
		return version_code;
	}

	public void setVersion_code(String version_code) {
		this.version_code = version_code;
	}

}
