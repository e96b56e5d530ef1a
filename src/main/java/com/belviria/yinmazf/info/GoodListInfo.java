/*
 * Holds one goods item's fields together with the paging and filter values used when asking for
 * goods. Only status and p can be set from outside; the item fields have getters alone, and type
 * has no setter and starts as "all", so nothing in this class can change it.
 */
package com.belviria.yinmazf.info;

/**
 * 一件商品, and the parameters of the goods requests (flags 8, 9, 31, 32, 79).
 * type: "all", "me" or "daili".
 */
public class GoodListInfo {

	private String id;
	private String name;
	private String desc;
	private String price;
	private String stock;
	private String gcid;
	private String img;
	private String thumb;
	private String status;
	private String p;
	private String type = "all";

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getDesc() {
		return desc;
	}

	public String getPrice() {
		return price;
	}

	public String getStock() {
		return stock;
	}

	public String getGcid() {
		return gcid;
	}

	public String getImg() {
		return img;
	}

	public String getThumb() {
		return thumb;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getP() {
		return p;
	}

	public void setP(String p) {
		this.p = p;
	}

	public String getType() {
		return type;
	}

}
