package com.garbetix.application;

/**
 * 全局常量与跨页面标志
 */
public class AppConstants {
    /**
     * 删除收货地址后发送的广播
     */
    public static final String ADDRESS_DEL_ACTION = "com.garbetix.ADDRESS_DEL_ACTION";
    /**
     * 切换城市后发送的广播
     */
    public static final String CITY_CHANGE_ACTION = "com.garbetix.CITY_CHANGE_ACTION";
    /**
     * 积分兑换成功后置为true，积分页面返回时据此刷新
     */
    public static boolean isRefreshing = false;
    /**
     * 收货地址添加或修改成功后置为true，地址列表返回时据此刷新
     */
    public static boolean isLoading = false;
    /**
     * 当前选择的城市名
     */
    public static String selectedCityName = "";
    /**
     * 筛选用的规格，首项"规格"表示不限
     */
    public static final String[] FORMAT_OPTIONS = {"规格", "卷筒", "正度", "大度", "特规"};
    /**
     * 发布用的规格（卷筒、正度、大度、特规对应编码"0"至"3"）
     */
    public static final String[] FORMAT_NAMES = {"卷筒", "正度", "大度", "特规"};
    /**
     * 等级
     */
    public static final String[] GRADE_LETTERS = {"A", "B", "C"};
    /**
     * 数量单位，"吨"可填小数
     */
    public static final String[] QUANTITY_UNITS = {"吨", "令", "件"};
}
