package com.belviria.yinmazf.info;

/**
 * 提现方式 (saved by SPConfig.setCashType).
 */
public class Cash_Data {

}
