/*
 * Holds int action codes sent under KEY_HOME_ACTION to return home, restart the app or open login,
 * plus status values for forced, kicked-out and normal starts.
 */
package com.peltetix.hualo.common;

public class Constant {

    //返回首页对应的Action
    public static final int ACTION_BACK_TO_HOME = 6;

    //重启app
    public static final int ACTION_RESTART_APP = 9;
    //启动登录页面
    public static final int ACTION_KICK_OUT = 10;

    public static final String KEY_HOME_ACTION = "key_home_action";

    //被踢，非正常退出
    public static final int STATUS_FORCE_KILLED = -1;
    //退出成功
    public static final int STATUS_KICK_OUT = 1;
    //正常启动
    public static final int STATUS_NORMAL = 2;
}
