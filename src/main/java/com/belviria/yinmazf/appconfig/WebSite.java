/*
 * Holds the server addresses the app calls, as public static String fields, each made by joining a
 * host from AppConfig with an endpoint path. Paths come in two forms: a query form,
 * api.php?m=module&a=action, and a path form, api.php/module/action. Each value is computed once,
 * when the class is initialized, from what the AppConfig host fields hold then; later changes to
 * those hosts are not seen. The fields are not final, so any code can reassign one at run time. No
 * field reads another, so the order in which they are initialized does not change any result.
 */
package com.belviria.yinmazf.appconfig;

/**
 * 
 * 描述：网站常量管理
 * 
 */
public class WebSite {

    /**
     * Built as SERVER_HOST_new plus a path-form suffix. The + operator adds no separator, so the
     * host must supply its own trailing slash: a host of h/ gives h/api.php/user/fixqrcode, while
     * a host of h gives hapi.php/user/fixqrcode.
     */
    public static String huoqu_mendian_static = AppConfig.SERVER_HOST_new + "api.php/user/fixqrcode";//获取门店（面对面二维码）信息
    /**
     * Points at the user module's shop-photo upload path. It is a different path from
     * up_zhaopian_add, up_zhaopian_new and up_renzheng_new_modify, which also take images.
     */
    public static String up_mendiansq_new = AppConfig.SERVER_HOST_new + "api.php/user/uploadshopphoto";//上传门店 图片的接口
    public static String SmsUrl = AppConfig.SERVER_HOST + "api.php?m=user&a=regsms";//短信接口
    /**
     * The query string is the same as SmsUrl's, but the host is SERVER_HOST_new. The two fields
     * are equal only if both hosts hold the same text.
     */
    public static String SmsUrl_daifubao = AppConfig.SERVER_HOST_new + "api.php?m=user&a=regsms";//短信接口
    /**
     * A path-form SMS endpoint, C_sms, on the same host as SmsUrl_daifubao. The two fields reach
     * different server paths although both carry the same label.
     */
    public static String SmsUrl_daifubao_new = AppConfig.SERVER_HOST_new + "api.php/user/C_sms";//短信接口
    /**
     * Reaches resetpwdsms, a different path from the registration SMS fields above. forget_ps, two
     * lines down, reaches resetpwd in the same user module.
     */
    public static String SmsUrl_daifubao_zhaohui = AppConfig.SERVER_HOST_new + "api.php/user/resetpwdsms";//找回密码短信接口
    public static String zhuce_xin = AppConfig.SERVER_HOST_new + "api.php/user/register";//注册接口
    public static String forget_ps = AppConfig.SERVER_HOST_new + "api.php/user/resetpwd";//找回密码修改密码接口
    public static String login_new = AppConfig.SERVER_HOST_new + "api.php/user/login";//登陆接口
    /**
     * The value ends with a slash after usid, so text joined onto it becomes the next path
     * segment. For example, adding 42 gives SERVER_HOST_new +
     * api.php/yeepay/tLoginAccount/usid/42. zhangdan_new holds the same string in a separate
     * field.
     */
    public static String tixian_new = AppConfig.SERVER_HOST_new + "api.php/yeepay/tLoginAccount/usid/";//登陆易宝提现接口
    public static String user_static_new = AppConfig.SERVER_HOST_new + "api.php/user/userStatus";//查询用户状态
    /**
     * subInfo here differs from getSubInfo in my_shangpu_xiaji_new. The two paths differ only in
     * the get prefix, so changing one does not affect the other.
     */
    public static String huoqu_xiaji_new = AppConfig.SERVER_HOST_new + "api.php/user/subInfo";//获取下级门店信息
    public static String shengji_zidong_new = AppConfig.SERVER_HOST_new + "api.php/user/recommen";//不需要验证信息升级接口
    /**
     * check_upgrade and shengji_zidong_new's recommen are separate paths on the user module.
     * upgradeNew, in shengji_user_new, is a third path.
     */
    public static String shengji_xuyao_new = AppConfig.SERVER_HOST_new + "api.php/user/check_upgrade";//需要验证信息升级接口
    public static String huoqu_dengjixin_new = AppConfig.SERVER_HOST_new + "api.php/user/gradeList";//获取等级列表接口
    /**
     * wallet and spli_count, on the next line, are both in the trade module.
     * qianbao_message_pic_new instead reaches the notecase module.
     */
    public static String qianbao_message_new = AppConfig.SERVER_HOST_new + "api.php/trade/wallet";//获取易宝钱包信息
    public static String qianbao_message_two_new = AppConfig.SERVER_HOST_new + "api.php/trade/spli_count";//获取钱包信息数量
    public static String qianbao_message_pic_new = AppConfig.SERVER_HOST_new + "/api.php/notecase/index";//获取钱包信息图片信息
    /**
     * UploadPhoto uses a capital U, and up_zhaopian_new reaches file/upload. These are two
     * distinct upload paths.
     */
    public static String up_zhaopian_add = AppConfig.SERVER_HOST_new + "api.php/user/UploadPhoto";//上传照片
    public static String tixian_jiekou_new = AppConfig.SERVER_HOST_new + "api.php/trade/cash";//提现接口
    public static String tuison_new = AppConfig.SERVER_HOST_new + "api.php/msg/pushForce";//收款推送接口
    /**
     * Holds the same string as fenrundel_new. Because they are separate fields, reassigning one
     * leaves the other unchanged.
     */
    public static String fenrun_detel_new = AppConfig.SERVER_HOST_new + "api.php/trade/splitter";//分润接口
    /**
     * The area lookup sits in the order module, while getzhihang_new's branch lookup sits in the
     * qfpay module. The two lists come from different paths.
     */
    public static String getcity_new = AppConfig.SERVER_HOST_new + "api.php/order/getArea";//获取省市县接口
    public static String getzhihang_new = AppConfig.SERVER_HOST_new + "api.php/qfpay/getSubBank";//获取开户支行接口
    public static String feizhi_web = "api.php/user/isRunnings/123";//防止重复提交订单
    /**
     * Face-to-face orders are added through the orderFtf module. The qrcode fields that follow are
     * all in the order module.
     */
    public static String zhifu_dindan_new = AppConfig.SERVER_HOST_new + "api.php/orderFtf/add";//当面付订单添加接口
    /**
     * qrcode, qrcode_pay and ybqrcode, in this field and the next two, are three separate paths.
     * Each field picks exactly one of them by its suffix.
     */
    public static String zhifu_yibao_new = AppConfig.SERVER_HOST_new + "api.php/order/qrcode";//易宝二维码生成接口
    public static String zhifu_yibao_new_up = AppConfig.SERVER_HOST_new + "api.php/order/qrcode_pay";//易宝二维码生成接口(主动扫描付款)
    public static String zhifu_yibao_new_kuaijie = AppConfig.SERVER_HOST_new + "api.php/order/ybqrcode";//易宝二维码生成接口(快捷支付)
    public static String get_xinwenyuan = AppConfig.SERVER_HOST_new + "api.php/postInfo/isExistArticle";//是否存在文章
    /**
     * Reads yborderlist in the orderFtf module. zhangdan_weixin_new reaches lists in the same
     * module.
     */
    public static String zhanghuyue_kuaijie_new = AppConfig.SERVER_HOST_new + "api.php/orderFtf/yborderlist";//二维码账单和流水接口(账单)
    /**
     * ybcash here, cash in tixian_jiekou_new and cashList in tixian_del_new are three distinct
     * paths in the trade module.
     */
    public static String tixian_kuaijie_new = AppConfig.SERVER_HOST_new + "api.php/trade/ybcash";//易宝提现接口
    public static String zhifu_qianfang_new = AppConfig.SERVER_HOST_new + "api.php/qfpay/qrcode";//钱方快捷支付接口
    public static String shengji_tishi_new = AppConfig.SERVER_HOST_new + "api.php/version/upgrade";//检查是否显示升级提示接口
    public static String shengji_user_new = AppConfig.SERVER_HOST_new + "api.php/user/upgradeNew";//升级接口
    public static String changpin_jiesao_new = AppConfig.SERVER_HOST_new + "api.php/user/statement";//产品解说接口
    /**
     * The same string as shiyon_xieyi_new. Both hold SERVER_HOST_new plus api.php/msg/agreement.
     */
    public static String zhuce_xieyi_new = AppConfig.SERVER_HOST_new + "api.php/msg/agreement";//注册协议接口
    /**
     * Identical to tixian_new, including the trailing slash after usid, so text appended here is a
     * path segment too.
     */
    public static String zhangdan_new = AppConfig.SERVER_HOST_new + "api.php/yeepay/tLoginAccount/usid/";//登陆接口
    public static String up_zhaopian_new = AppConfig.SERVER_HOST_new + "api.php/file/upload";//上传照片
    /**
     * profile takes the whole set of certification data. up_renzheng_new_modify, on the next line,
     * reaches modifyPhoto for a single image.
     */
    public static String up_renzheng_new = AppConfig.SERVER_HOST_new + "api.php/user/profile";//上传认证资料
    public static String up_renzheng_new_modify = AppConfig.SERVER_HOST_new + "api.php/user/modifyPhoto";//上传修改认证资料单张图片
    public static String banklist_new = AppConfig.SERVER_HOST_new + "api.php/order/getBank";//获取银行列表接口
    public static String my_shangpu_message_new = AppConfig.SERVER_HOST_new + "api.php/user/getSubInfoTotal";//获取商铺信息（我的店铺）
    public static String my_shangpu_xiaji_new = AppConfig.SERVER_HOST_new + "api.php/user/getSubInfo";//获取下级商铺信息（我的店铺）接口
    /**
     * collectList and collectLists, on the next line, differ by one final letter. They are two
     * server paths, not one.
     */
    public static String shoukuandel_new = AppConfig.SERVER_HOST_new + "api.php/trade/collectList";//获取收款利润
    public static String shoukuandel_new_guding = AppConfig.SERVER_HOST_new + "api.php/trade/collectLists";//获取收款利润
    public static String fenrundel_new = AppConfig.SERVER_HOST_new + "api.php/trade/splitter";//分润流水
    public static String xinwenyuanlist_new = AppConfig.SERVER_HOST_new + "api.php/postInfo/PostsList";//文章列表接口
    public static String tixian_del_new = AppConfig.SERVER_HOST_new + "api.php/trade/cashList";//提现流水接口
    /**
     * getNoProfile lists unverified subordinates. getSubInfo and getSubInfoTotal, just above,
     * reach other paths in the same module.
     */
    public static String my_shangpu_weirenzheng_xiaji_new = AppConfig.SERVER_HOST_new + "api.php/user/getNoProfile";//未认证接口
    public static String zhangdan_weixin_new = AppConfig.SERVER_HOST_new + "api.php/orderFtf/lists";//快捷账单接口（微信账单列表）
    /**
     * Points under Upload/qr/ rather than to an api.php endpoint. Because of the trailing slash, a
     * file name joined onto it lands inside that folder.
     */
    public static String fengxiang_tu_new = AppConfig.SERVER_HOST_new + "Upload/qr/";//分享二维码图片接口
    /**
     * Ends with a slash after mobile, so a value joined by concatenation becomes the last path
     * segment.
     */
    public static String fengxiang_url_new = AppConfig.SERVER_HOST_new + "api.php/user/sharePic/mobile/";//分享二维码图片接口
    /**
     * pushList, opinionAdd, help and agreement, in this field and the next three, all sit in the
     * msg module on SERVER_HOST_new.
     */
    public static String get_message_new = AppConfig.SERVER_HOST_new + "api.php/msg/pushList";//系统消息接口
    public static String yijian_fankui_new = AppConfig.SERVER_HOST_new + "api.php/msg/opinionAdd";//意见反馈接口
    public static String shiyon_help_new = AppConfig.SERVER_HOST_new + "api.php/msg/help";//使用帮助接口
    public static String shiyon_xieyi_new = AppConfig.SERVER_HOST_new + "api.php/msg/agreement";//使用协议接口

    // 注册
    public static String Register = AppConfig.SERVER_HOST + "api.php?m=user&a=register";
    // 注册
    public static String Register_new = AppConfig.SERVER_HOST + "index.php?&g=Wap&m=StoreApi&a=registerHandle&token=YOUR_STORE_TOKEN&cid=3";
    // 登陆(旧)
    public static String LoginUrl_old = AppConfig.SERVER_HOST + "api.php?m=user&a=login";
    // 登陆
    public static String LoginUrl = AppConfig.SERVER_HOST + "index.php?&g=Wap&m=StoreApi&a=loginHandle&token=YOUR_STORE_TOKEN&cid=3";
    // 获取新闻分类
    public static String Xwjr = AppConfig.SERVER_HOST + "api.php?m=xwjr&a=classList";
    // 添加新闻
    public static String Xwjrdel = AppConfig.SERVER_HOST + "api.php?m=xwjr&a=add";
    // 获取钱包信息(用户信息+下级信息)
    public static String AccountUrl = AppConfig.SERVER_HOST + "api.php?m=user&a=account";
    // 获取用户信息
    public static String RelationUrl = AppConfig.SERVER_HOST + "api.php?m=user&a=relation";
    // 获取分佣
    public static String LevelFeeUrl = AppConfig.SERVER_HOST + "api.php?m=levelFee&a=lists";
    // 获取分润费率
    public static String SearchLevelFeeUrl = AppConfig.SERVER_HOST + "api.php?m=levelFee&a=rate";
    /**
     * From this field to the end of the class, each descriptive comment sits on the line after its
     * field, not before it. The access_token label below belongs to this field.
     */
    public static String gettoken_Url = AppConfig.SERVER_HOST_new + "api.php/base/accessAuth";
    //获取access_token
    public static String User_UpdateUrl = AppConfig.SERVER_HOST + "api.php?m=user&a=upgrade";
    // 提升用户
    public static String Add_StoreUrl = AppConfig.SERVER_HOST + "api.php?m=shop&a=add";
    // 添加店铺
    public static String Add_GoodsUrl = AppConfig.SERVER_HOST + "api.php?m=goods&a=add";
    // 添加商品
    public static String Get_GoodsListUrl = AppConfig.SERVER_HOST + "api.php?m=goods&a=lists";
    // 获取商品列表
    public static String ShopOrderUrl = AppConfig.SERVER_HOST + "api.php?m=orderShop&a=add";
    // 店铺下单
    public static String OrderListUrl = AppConfig.SERVER_HOST + "api.php?m=orderShop&a=lists";
    // 获取订单列表
    public static String OrderQueren = AppConfig.SERVER_HOST + "api.php?m=orderShop&a=confirmOrder";
    // 确认收货
    public static String OrderFtfListUrl = AppConfig.SERVER_HOST + "api.php?m=orderFtf&a=lists";
    // 当面付记录列表
    public static String FtfOrderUrl = AppConfig.SERVER_HOST + "api.php?m=orderFtf&a=add";
    // 当面付
    public static String SearchOrderUrl = AppConfig.SERVER_HOST + "api.php?m=order&a=search";
    // 查询订单
    public static String ShopOrderDetailUrl = AppConfig.SERVER_HOST + "api.php?m=orderShop&a=info";
    // 查询订单详情
    public static String FtfOrderdetailUrl = AppConfig.SERVER_HOST + "api.php?m=orderFtf&a=info";
    // 查询订单详情
    public static String IncomeUrl = AppConfig.SERVER_HOST + "api.php?m=account&a=income";
    // 获取可提现金额
    public static String CashListUrl = AppConfig.SERVER_HOST + "api.php?m=account&a=cashlist";
    // 查询提现订单列表
    public static String getCashUrl = AppConfig.SERVER_HOST + "api.php?m=account&a=cash";
    // 申请提现
    public static String PayKongUrl = AppConfig.SERVER_HOST + "api.php?m=yeepay&a=air";
    // 零钱包充值
    public static String PayFtfUrl = AppConfig.SERVER_HOST + "api.php?m=yeepay&a=ftf";
    // 当面付充值
    public static String PayUrl = AppConfig.SERVER_HOST + "api.php?m=paySetting&a=pay";
    // 获取支持的支付方式
    public static String CashUrl = AppConfig.SERVER_HOST + "api.php?m=paySetting&a=cash";
    // 获取支持的提现方式
    public static String UploadFileUrl = AppConfig.SERVER_HOST + "api.php?m=file&a=upload";
    // 文件上传
    public static String UpdateUrl = AppConfig.SERVER_HOST + "api.php?m=version&a=upgrade";
    // 获取版本信息
    public static String LOWER_MERCHANT = AppConfig.SERVER_HOST + "api.php?m=user&a=childLevels";
    // 下级商家
    public static String LOWER_MERCHANT_ACCOUNT = AppConfig.SERVER_HOST + "api.php?m=user&a=childAccount";
    // 下级商家零钱包明细
    public static String IMPROVE_INFORMATION = AppConfig.SERVER_HOST + "api.php?m=user&a=profile";
    // 完善资料
    public static String GET_SHOP_INFORMATION = AppConfig.SERVER_HOST + "api.php?m=shop&a=info";
    // 获取店铺信息
    public static String GET_NEW = AppConfig.SERVER_HOST + "api.php?m=cashType&&a=getCashType";
    // 获取提现类型
    public static String PHURCHANSE_GOODS = AppConfig.SERVER_HOST + "api.php?m=orderShop&a=add";
    // 购货
    public static String LEVEL_FREE = AppConfig.SERVER_HOST + "api.php?m=levelFee&a=lists";
    // 等级分润
    public static String DELETE_GOOD = AppConfig.SERVER_HOST + "api.php?m=goods&a=delete";
    // 删除商品
    public static String EDIT_GOOD = AppConfig.SERVER_HOST + "api.php?m=goods&a=edit";
    // 编辑商品接口
    public static String PUSH_MESSAGE = AppConfig.SERVER_HOST + "api.php?m=msg&a=pushList";
    // 系统消息接口
    public static String FEEDBACK = AppConfig.SERVER_HOST + "api.php?m=msg&a=opinionAdd";
    // 意见反馈接口
    public static String EDIT_SHOP = AppConfig.SERVER_HOST + "api.php?m=shop&a=update";
    // 编辑店铺接口
    public static String GET_CONTENT = AppConfig.SERVER_HOST + "api.php?m=setting&a=getContent";
    // 获取设置信息
    public static String GET_CASH = AppConfig.SERVER_HOST + "api.php?m=account&a=splitCash";
    // 分润提现申请
    public static String GET_COMM = AppConfig.SERVER_HOST + "api.php?m=account&a=commissionCash";
    // 佣金提现申请
    public static String AD_URL = AppConfig.SERVER_HOST_new + "api.php/lbtimage";
    // 轮播广告图
    public static String BANK_UR = AppConfig.SERVER_HOST + "api.php?m=setting&a=bankList";
    // 银行卡信息
    public static String PROVIDER = AppConfig.SERVER_HOST + "api.php?m=goods&a=provider";
    // 供货商品列表
    public static String CATEGORY_URL = AppConfig.SERVER_HOST + "api.php?m=goods&a=category";
    // 商品分类
    public static String ADD_PROVIDER_URL = AppConfig.SERVER_HOST + "api.php?m=goods&a=add_from_provider";
    // 添加供货商品列表
    public static String DELETE_PROVIDER_URL = AppConfig.SERVER_HOST + "api.php?m=goods&a=delete";
    // 删除
    public static String RESET_PASSWORD_MESSAGE = AppConfig.SERVER_HOST + "api.php?m=user&a=resetpwdsms";
    // 重置密码短信验证码
    public static String RESET_PASSWORD_new = AppConfig.SERVER_HOST + "index.php?&g=Wap&m=StoreApi&a=getsmscode&token=YOUR_STORE_TOKEN&cid=3";
    // 密码找回验证码
    public static String RESET_PASSWORD = AppConfig.SERVER_HOST + "api.php?m=user&a=resetpwd";
    // 密码找回
    public static String RESET_PASSWORD_zhaohui = AppConfig.SERVER_HOST + "index.php?&g=Wap&m=StoreApi&a=findPassHandle&token=YOUR_STORE_TOKEN&cid=3";
    // 密码找回提交
    public static String PROVIDER_SHOP = AppConfig.SERVER_HOST + "api.php?m=fav&a=listProvider";
    // 获取供货商列表
    public static String ADD_PROVIDER_SHOP = AppConfig.SERVER_HOST + "api.php?m=fav&a=addProvider";
    // 添加供货商
    public static String DELETE_PROVIDER_SHOP = AppConfig.SERVER_HOST + "api.php?m=fav&a=delProvider";
    // 删除供货商
    public static String PROVIDER_INFO = AppConfig.SERVER_HOST + "api.php?m=shop&a=infoProvider";
    // 供货商信息
    public static String EXPRESS_LIST = AppConfig.SERVER_HOST + "api.php?m=express&a=lists";
    // 物流列表
    public static String EXPRESS_INFO = AppConfig.SERVER_HOST + "api.php?m=express&a=info";
    // 物流详情
    public static String TFT_URL = AppConfig.SERVER_HOST + "api.php?m=tftpay&a=spot";
    // 天付通商家现场支付
    public static String TFTMDM_URL = AppConfig.SERVER_HOST + "api.php?m=tftpay&a=ftf";
    // 天付通当面付
    public static String UPGRADE_DEPOSIT_URL = AppConfig.SERVER_HOST + "api.php?m=user&a=upgrade_deposit";
    // 升级充值金
    public static String SEND_URL = AppConfig.SERVER_HOST + "api.php?m=orderShop&a=send";
    // 发货
    public static String LOW_USER = AppConfig.SERVER_HOST + "api.php?m=user&a=own";

}
