/*
 * Holds three fee strings and two target ids, all read-only; since the fees are strings, they must
 * be parsed before they are compared or added.
 */
package com.belviria.yinmazf.info;

/**
 * 升级费用及目标等级
 */
public class Upgrade {

	private String fee_clerk_boss;
	private String fee_clerk_manager;
	private String fee_manager_boss;
	private String upgrade_boss_id;
	private String upgrade_manager_id;

	public String getFee_clerk_boss() {
		return fee_clerk_boss;
	}

	public String getFee_clerk_manager() {
		return fee_clerk_manager;
	}

	public String getFee_manager_boss() {
		return fee_manager_boss;
	}

	public String getUpgrade_boss_id() {
		return upgrade_boss_id;
	}

	public String getUpgrade_manager_id() {
		return upgrade_manager_id;
	}

}
