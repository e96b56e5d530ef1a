package com.belviria.yinmazf.info;

/**
 * 分润明细的一行 (flags 503, 847): the same record as FenrunMessage.
 */
public class Fenrunmsg_ListInfo extends FenrunMessage {

}
