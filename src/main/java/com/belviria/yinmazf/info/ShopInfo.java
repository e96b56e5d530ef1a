/*
 * Holds a shop's name and weixin plus logo and background, each beside a separate URL field;
 * nothing here derives logoURL from logo or backgroundURL from background, so each pair can
 * differ.
 */
package com.belviria.yinmazf.info;

/**
 * 店铺信息
 */
public class ShopInfo {

	private String name;
	private String weixin;
	private String logo;
	private String background;
	private String logoURL;
	private String backgroundURL;

	public String getName() {
		return name;
	}

	public String getWeixin() {
		return weixin;
	}

	public String getLogo() {
		return logo;
	}

	public String getBackground() {
		return background;
	}

	public String getLogoURL() {
		return logoURL;
	}

	public String getBackgroundURL() {
		return backgroundURL;
	}

}
