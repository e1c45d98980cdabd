/*
 * Holds the mutable settings for immersive status and navigation bar styling: colors, alpha
 * levels, dark-icon flags, full-screen and keyboard options, the views used to tint the bars, and
 * per-view color maps. clone makes a shallow copy through Object.clone. Primitive and enum fields
 * are copied, but the map, views, observer, listener and bar parameters are shared with the
 * original.
 */
package app.util.immersion;

import android.database.ContentObserver;
import android.graphics.Color;
import android.view.View;

import com.gyf.immersionbar.BarParams;
import com.gyf.immersionbar.OnKeyboardListener;

import java.util.HashMap;
import java.util.Map;

/**
 * <pre>
 *     desc   : 配置类，存储沉浸式状态栏的配置信息和相关变量
 * </pre>
 */

@SuppressWarnings("ALL")
public class ImmersionConfig implements Cloneable {

    public int statusBarAlpha = 0;                                 //状态栏透明度
    public int statusBarColor = Color.BLACK;                       //状态栏画笔颜色
    public float barAlpha = 0.0f;                                  //状态栏和导航栏透明度
    public float navigationBarAlpha = 0.0f;                        //导航栏透明度
    public boolean fullScreen = false;                             //是否全屏显示，隐藏状态栏和导航栏
    public boolean fullScreenNavigation = false;                   //是否全屏显示，隐藏导航栏
    public StatusBarFlag barFlag = StatusBarFlag.FLAG_SHOW_BAR;    //系统状态栏的显示方式枚举类
    public boolean keyboardEnabled = false;                         //是否支持键盘弹起问题
    public boolean barEnabled = true;                              //是否支持状态栏、导航栏修改
    public int navigationBarColor = Color.BLACK;                   //导航栏画笔颜色
    public int fakeBarColor = Color.BLACK;                         //伪状态栏颜色
    /**
     * Not set here, so it stays null until assigned.
     */
    public BarParams barParams;                                    //Bar侦听参数实体类
    /**
     * clone shares this map, so changes made through a clone also change the original's entries.
     */
    public Map<View, Map<Integer, Integer>> viewAttrMap = new HashMap<>();         //View的画笔颜色集合
    /**
     * No listener by default; null until assigned.
     */
    public OnKeyboardListener keyboardConfig;      //键盘弹出监听参数
    public float keyboardAlpha = 0.0f;             //弹出键盘的透明度
    public boolean statusBarDark = false;   //状态栏字体是否深色
    public boolean navigationBarDark = false;  //导航栏图片是否深色
    public View statusBarView;                 //用于着色状态栏的View
    public View navigationBarView;             //用于着色导航栏的View
    /**
     * These three tinting views start null and are not copied by clone, only shared.
     */
    public View barView;                       //用于着色状态栏和导航栏的View
    public boolean fitsToolbar = false;        //状态栏为标题栏增加相同高度的padding
    public int keyboardMinHeight = 18;             //键盘最小高度
    public ContentObserver navigationObserver;     //监听导航键的改变
    public boolean navigationBarEnabled = true;    //导航栏是否添加
    /**
     * Left at zero until assigned.
     */
    public int barHeight;                          //状态栏或导航栏高度
    public boolean statusBarEnabled = true;        //状态栏是否添加
    public boolean fitsLayout = false;           //解决与fitsSystemWindows()冲突问题,默认false


    /**
     * The exception cannot occur because the class implements Cloneable; if it did, null would be
     * returned.
     */
    @Override
    public ImmersionConfig clone() {
        ImmersionConfig o = null;
        try {
            o = (ImmersionConfig) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return o;
    }
}
