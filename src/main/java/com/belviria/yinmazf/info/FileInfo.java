/*
 * Response holder pairing a ResultInfo status with a ResultUrl for the stored file.
 */
package com.belviria.yinmazf.info;

/**
 * 上传文件 (flag 23): data holds the url of the stored file.
 */
public class FileInfo {

	private ResultInfo result;
	private ResultUrl data;

	public ResultInfo getResult() {
		return result;
	}

	public ResultUrl getData() {
		return data;
	}

}
