package app.util.immersion;

/**
 * 系统状态栏的显示方式枚举类
 */

public enum StatusBarFlag {
    /**
     * ImmersionConfig starts with FLAG_SHOW_BAR; the other values hide one or both bars.
     */
    FLAG_HIDE_STATUS_BAR,  //隐藏状态栏
    FLAG_HIDE_NAVIGATION_BAR,          //隐藏导航栏
    FLAG_HIDE_BAR,        //隐藏状态栏和导航栏
    FLAG_SHOW_BAR       //显示状态栏和导航栏
}
