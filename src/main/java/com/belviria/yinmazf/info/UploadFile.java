/*
 * Holds a type string and the java.io.File to send; both are settable and start null.
 */
package com.belviria.yinmazf.info;

import java.io.File;

/**
 * 上传文件的参数
 */
public class UploadFile {

	private String type;
	private File file;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public File getFile() {
		return file;
	}

	public void setFile(File file) {
		this.file = file;
	}

}
