package com.belviria.yinmazf.info;

/**
 * 费率
 */
public class RateData {

}
