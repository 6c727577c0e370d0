/*
 * Holds the WeChat app id used by both entry activities, plus a key string.
 */
package com.peltetix.hualo.wxapi;

/**
 * 功能：获取微信常量
 *
 */
public class Constant {
    public static String WE_CHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    public static String TIMER_GUIDE = "timer_guide";
}
