/*
 * Gathers the server addresses in one place. A host is read once from a system property, an api
 * root is built on it, and a table of endpoint constants appends paths under sections such as
 * userManager, loginRegister, homeCenter, recruit, upload and xiadan to that root.
 */
package com.belvoro.waterplatform.utils;

/**
 * All members are static, so callers read them as MyUrl fields without creating an instance.
 */
public class MyUrl {
    // The server's address; the system property "waterplatform.host" points the app at another one.
    private static final String HOST = System.getProperty("waterplatform.host", "http://www.aquaservice.example/");
    /**
     * Static fields initialise in textual order, so HOST is already set here and every endpoint
     * constant below is built from this value. Because baseUrl is public and not final,
     * reassigning it later changes only fresh reads of baseUrl, while the final constants keep the
     * root they were built with when the class loaded. Those constants depend on
     * System.getProperty, so they are not compile-time constants and are not inlined into other
     * classes. HOST is read once at class load, so setting the property after MyUrl is first used
     * has no effect.
     */
    public static String baseUrl = HOST + "api/";
    /**
     * Callers append an invitation value right after the trailing equals sign. This page sits on
     * the host itself rather than under the api root.
     */
    public static String QRCODE_URL = HOST + "wap/login/yaoqing?yaoqing=";
    /**
     * BannerHolder appends a banner's relative image path directly to this prefix with no
     * separator, relying on the host ending in a slash, as the default host does.
     */
    public static String imgUrl = HOST;
    /**
     * Holds the same value as imgUrl, but the two are separate fields, so changing one at runtime
     * leaves the other as it was.
     */
    public static String baseImg = HOST;

    /**
     * Share links also start at the host root.
     */
    public static String SHARE_URL = HOST;
    /**
     * A fixed absolute image address that does not depend on HOST, so setting the host property
     * does not move it.
     */
    public static String testImg = "http://p0.so.qhmsg.com/t0168cc20bbc6c2df5f.jpg";
    //财务明细
    public static final String FinancialDetails = MyUrl.baseUrl + "/userManager/account";
    //提现
    public static final String withdrawal = MyUrl.baseUrl + "/userManager/withdrawal";
    //设置支付密码
    public static final String setPayPsw = MyUrl.baseUrl+"/userManager/setPayPsw";
    //修改个人信息
    public static final String setUserInfo = MyUrl.baseUrl+"/userManager/setUserInfo";
    //获取用户信息
    public static final String getUserInfo = MyUrl.baseUrl + "/userManager/getUserInfo";
    //修改登录密码
    public static final String setLoginPsw = MyUrl.baseUrl + "/userManager/setLoginPsw";
    //关于我们
    public static final String aboutUs = MyUrl.baseUrl + "/loginRegister/aboutUs";
    //地址编辑
    public static final String addAndSetAds = MyUrl.baseUrl + "/userManager/addAndSetAds";
    //地址删除
    public static final String deleteAds = MyUrl.baseUrl + "/userManager/deleteAds";
    //版本更新
    public static final String upVersion = MyUrl.baseUrl + "/userManager/upVersion";
    //提交实名认证
    public static final String certification = MyUrl.baseUrl + "/userManager/certification";
    //获取省市区数据
    public static final String getProAddressList = MyUrl.baseUrl + "/userManager/getProAddressList";
    //设置支付密码
    public static final String walletPassword = MyUrl.baseUrl + "userManager/walletPassword";
    //获取幻灯片
    public static final String HD = MyUrl.baseUrl + "/homeCenter/hd";

    //注册
    public static final String REGISTER = MyUrl.baseUrl + "loginRegister/register";
    //获取验证码
    public static final String GET_CODE = MyUrl.baseUrl + "loginRegister/getCode";
    //登录
    public static final String LOGIN = MyUrl.baseUrl + "loginRegister/login";
    //忘记密码
    public static final String FORGET_PWD = MyUrl.baseUrl + "loginRegister/forgetPwd";
    //第三方登录
    public static final String OTHER_LOGIN = MyUrl.baseUrl + "loginRegister/otherLogin";
    //绑定手机号
    public static final String BIND_PHONE = MyUrl.baseUrl + "loginRegister/bindPhone";

    //列表
    public static final String RECRUIT_LIST = MyUrl.baseUrl + "recruit/recruitList";
    //报名参加
    public static final String JOIN_RECRUIT = MyUrl.baseUrl + "recruit/joinRecruit";
    //直销列表
    public static final String DOWN_LIST = MyUrl.baseUrl + "homeCenter/downData";
    //招募详情
    public static final String RECRUIT_DETAIL = MyUrl.baseUrl + "recruit/recruitDetail";
    //获取开机图
    public static final String START_PIC = MyUrl.baseUrl + "userManager/getStartPic";
    //取消订单
    public static final String CANCEL_ORDER = MyUrl.baseUrl + "userManager/orderOperation_qiangdanqiankequxiao";
    //我的体验券
    public static final String MY_TICKET = MyUrl.baseUrl + "userManager/wodetiyanquan";
    //年卡使用记录
    public static final String CARD_HISTORY = MyUrl.baseUrl + "userManager/yesrCardReord_shiyong";
    //使用年卡填写地址
    public static final String USE_CARD = MyUrl.baseUrl + "userManager/shiyongniankataocan";
    //使用体验券
    public static final String USE_TICKET = MyUrl.baseUrl + "userManager/shiyongtiyanquan";
    //赠送体验券
    public static final String SEND_TICKET = MyUrl.baseUrl + "userManager/zengsongtiyanquan";
    //注册支付
    public static final String REGISTER_PAY = MyUrl.baseUrl + "loginRegister/zhucezhifu";
    //绑定上级
    public static final String BIND_UP = MyUrl.baseUrl + "homeCenter/bindshangji";
    //直销 领取详情
    public static final String DOWN_SALE_DETAIL = MyUrl.baseUrl + "userManager/tuixiaomingxi";
    //验证码登陆
    public static final String CODE_LOGIN = MyUrl.baseUrl+"loginRegister/codeLogin";
    //设置备注
    public static final String SET_REMARK = MyUrl.baseUrl+"homeCenter/setbeizhu";
    //申请身份
    public static final String APPLY_TYPE = MyUrl.baseUrl+"homeCenter/shengji";
    //申请支付
    public static final String APPLY_PAY = MyUrl.baseUrl+"homeCenter/shengjizhifu";
    //获取二维码 背景图
    public static final String BACKGROUND = MyUrl.baseUrl+"erweimabeijingtu";
    //统计销售额  个人月销售
    public static final String SALE_NUM = MyUrl.baseUrl + "homeCenter/xiaoshou";
    //渠道列表
    public static final String SALE_DETAIL = MyUrl.baseUrl + "/homeCenter/xiaoshouqudaili";
    //业务员列表
    public static final String SALE_DOWN = MyUrl.baseUrl + "/homeCenter/xiaoshouyewuyuan";
    //业务员 详情
    public static final String SALE_DOWN_DETAIL = MyUrl.baseUrl + "/homeCenter/yewuyuanxiaji";
    //配送范围
    public static final String SERVER_AREA = MyUrl.baseUrl + "xiadan/peisongfanwei";
    //收益统计
    public static final String INCOME_DATA = MyUrl.baseUrl + "homeCenter/caiwu";
    //收益统计列表
    public static final String INCOME_LIST = MyUrl.baseUrl + "homeCenter/caiwulist";
    //提现公告
    public static final String WITH_MONEY_TIP = MyUrl.baseUrl + "tixiangonggao";
    //水厂余额
    public static final String userCenter = MyUrl.baseUrl + "userManager/userCenter";
    //全部订单
    public static final String myOrder = MyUrl.baseUrl + "userManager/myOrder";
    //订单详情
    public static final String orderDetails = MyUrl.baseUrl + "userManager/orderDetails";
    //水厂订单的操作接口
    public static final String orderOperation = MyUrl.baseUrl + "userManager/orderOperation";
    //评价水厂
    public static final String evaluation = MyUrl.baseUrl + "userManager/evaluation";
    //上传图片
    public static final String uploadFile = MyUrl.baseUrl + "upload/uploadFile";
    //线下支付
    public static final String pay = MyUrl.baseUrl + "homeCenter/pay";
    //判断是否设置支付密码
    public static final String isSetPsw = MyUrl.baseUrl + "userManager/isSetPsw";
    //首页信息
    public static final String home = MyUrl.baseUrl + "homeCenter/home";
    //商品详情
    public static final String goodsDetail = MyUrl.baseUrl + "homeCenter/goodsDetail";
    //水厂详情中的所有评论
    public static final String allEvaluate = MyUrl.baseUrl + "homeCenter/allEvaluate";
    //地址列表
    public static final String adsManager = MyUrl.baseUrl + "userManager/adsManager";
    //再次购买
    public static final String subOrder = MyUrl.baseUrl + "homeCenter/subOrder";
    //年卡套餐信息列表
    public static final String yearsCard = MyUrl.baseUrl + "userManager/yearsCard";
    //购买记录
    public static final String yesrCardReord = MyUrl.baseUrl + "userManager/yesrCardReord";
    //购买年卡的支付接口
    public static final String yearsCardPay = MyUrl.baseUrl + "userManager/yearsCardPay";
    //打卡记录
    public static final String pubchCardRecord = MyUrl.baseUrl + "userManager/pubchCardRecord";
    //打卡
    public static final String punchCard = MyUrl.baseUrl + "userManager/punchCard";
    //招募模块的投递简历接口
    public static final String sendResume = MyUrl.baseUrl + "recruit/sendResume";
    //消息列表
    public static final String msgList = MyUrl.baseUrl + "homeCenter/msgList";

}
