/*
 * One merchant record kept as strings. addtime must be parsed and multiplied by 1000 for a
 * millisecond Date; for example, "1000" seconds becomes 1000000 ms.
 */
package com.belviria.yinmazf.info;

/**
 * 一个商户: status 1 开通, 0 待审核, 2 资料未完善, -1 冻结, 4 注册失败; addtime in seconds.
 */
public class Getmesg_yuangong_list_Info {

	private String name;
	private String mobile;
	private String addtime;
	private String status;

	public String getName() {
		return name;
	}

	public String getMobile() {
		return mobile;
	}

	public String getAddtime() {
		return addtime;
	}

	public String getStatus() {
		return status;
	}

}
