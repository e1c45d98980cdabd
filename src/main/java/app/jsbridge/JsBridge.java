/*
 * Lets page JavaScript drive native features by turning each call into an android.os.Message
 * posted to one shared Handler. Every exposed method builds a message whose what code picks the
 * action. Arguments travel either as message.obj for single-string calls, or as a Bundle of string
 * and int keys. The handler does the actual work; it is supplied at construction and never
 * reassigned inside this class. WebView runs @JavascriptInterface methods on its own background
 * thread, so posting to the Handler moves the work onto that Handler's looper thread. All methods
 * return void, so any answer to a passed callback name must reach the page later by another path.
 */
package app.jsbridge;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.webkit.JavascriptInterface;

/**
 * WebView与JS通信的桥梁
 */
public class JsBridge {

    /**
     * The single receiver for every message. It must be non-null before any bridge method runs, or
     * the call throws NullPointerException on the JavaScript bridge thread. Because it is public
     * it can be replaced, and later calls then go to the new handler.
     */
    public Handler handler;

    /**
     * 构造函数
     */
    public JsBridge(Handler handler) {
        // The handler's looper decides the thread on which every queued action runs, so a handler
        // on the main looper is what lets the receiver touch views.
        this.handler = handler;
    }

    /**
     * 显示加载控件
     */
    @JavascriptInterface
    public void showLoading() {
        // Posts code 100 with no arguments. Show and hide requests are queued in call order, so a
        // quick show followed by hide is handled in that same sequence.
        handler.sendEmptyMessage(100);
    }

    /**
     * 隐藏加载控件
     */
    @JavascriptInterface
    public void hideLoading() {
        handler.sendEmptyMessage(101);
    }

    /**
     * 分享
     * @param data data
     */
    @JavascriptInterface
    public void share(String data) {
        // obtainMessage reuses a pooled Message already targeted at this handler. The raw string
        // goes in obj rather than a Bundle, so for code 112 the receiver reads obj, not getData().
        Message message = handler.obtainMessage();
        message.obj = data;
        message.what = 112;
        handler.sendMessage(message);
    }

    /**
     * 分享
     * @param url 网址
     * @param name 名称
     */
    @JavascriptInterface
    public void share(String url, String name) {
        // JavaScript selects among the share overloads by how many arguments it passes. One
        // argument gives code 112 with obj, two give 115, three give 113, four give 131 and five
        // give 133, each with its own key set.
        Message message = handler.obtainMessage();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("name", name);
        message.setData(bundle);
        message.what = 115;
        handler.sendMessage(message);
    }

    /**
     * Passes only the page's callback name under "callBack". The method returns nothing, so the
     * receiver must keep that name to report a result later.
     */
    @JavascriptInterface
    public void recognizeIdCard(String callBack) {
        Message message = handler.obtainMessage();
        Bundle bundle = new Bundle();
        bundle.putString("callBack", callBack);
        message.setData(bundle);
        message.what = 123;
        handler.sendMessage(message);
    }

    /**
     * 分享 - 朋友圈
     * @param url 网址
     * @param title 标题
     * @param description 描述
     */
    @JavascriptInterface
    public void shareTimeline(String url, String title, String description) {
        // Uses the same keys as the three-argument shareSession (url, title, description) but code
        // 104 instead of 105. The what code alone tells the two apart.
        Message message = handler.obtainMessage();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        bundle.putString("description", description);
        message.setData(bundle);
        message.what = 104;
        handler.sendMessage(message);
    }

    /**
     * Puts url and data into a Bundle under code 124. data stays an opaque string here; any
     * parsing is left to the receiver.
     */
    @JavascriptInterface
    public void shareH5(String url, String data) {

        Message message = handler.obtainMessage();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("data", data);
        message.setData(bundle);
        message.what = 124;
        handler.sendMessage(message);
    }

    /**
     * 分享 - 会话
     * @param url 网址
     * @param title 标题
     * @param description 描述
     */
    @JavascriptInterface
    public void shareSession(String url, String title, String description) {
        Message message = handler.obtainMessage();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        bundle.putString("description", description);
        message.setData(bundle);
        message.what = 105;
        handler.sendMessage(message);
    }

    /**
     * 打开新的页面
     * @param url 网址
     * @param title 标题
     * @param isFullScreen 是否全屏
     */
    @JavascriptInterface
    public void newPage(String url, String isFullScreen, String title) {
        // JavaScript must pass url, isFullScreen, title in that order, even though the Javadoc
        // lists title first. isFullScreen arrives as a string, not a boolean, and is stored
        // unchanged.
        Message message = handler.obtainMessage();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        bundle.putString("isFullScreen", isFullScreen);
        message.setData(bundle);
        message.what = 106;
        handler.sendMessage(message);
    }

    /**
     * 添加管家
     * @param data data
     */
    @JavascriptInterface
    public void addHouseKeeper(String data) {
        Message message = handler.obtainMessage();
        message.obj = data;
        message.what = 125;
        handler.sendMessage(message);
    }

    /**
     * 保存图片
     * @param data data
     */
    @JavascriptInterface
    public void savePhoto(String data) {
        Message message = handler.obtainMessage();
        message.obj = data;
        message.what = 103;
        handler.sendMessage(message);
    }

    /**
     * 员工简历
     * @param data data
     */
    @JavascriptInterface
    public void staffResume(String data) {
        Message message = handler.obtainMessage();
        message.obj = data;
        message.what = 102;
        handler.sendMessage(message);
    }

    /**
     * 点击日期选择
     * @param callBack 当前网页JS日期选择的回调方法名
     * @param current 当前日期
     */
    @JavascriptInterface
    public void datePicker(String callBack, String current) {
        // Both datePicker overloads send code 108. This one omits "date_picker_type", so getString
        // for that key returns null on the receiving side. A three-argument call that passes null
        // looks exactly the same.
        Message message = handler.obtainMessage();
        Bundle bundle = new Bundle();
        bundle.putString("callBack", callBack);
        bundle.putString("current", current);
        message.setData(bundle);
        message.what = 108;
        handler.sendMessage(message);
    }
    /**
     * 点击日期选择
     * @param callBack 当前网页JS日期选择的回调方法名
     * @param current 当前日期
     * @param datePickerType 日期选择类型
     */
    @JavascriptInterface
    public void datePicker(String callBack, String current, String datePickerType) {
        // The third argument is stored under the snake_case key date_picker_type, not under its
        // camel-case parameter name.
        Message message = handler.obtainMessage();
        Bundle bundle = new Bundle();
        bundle.putString("callBack", callBack);
        bundle.putString("current", current);
        bundle.putString("date_picker_type", datePickerType);
        message.setData(bundle);
        message.what = 108;
        handler.sendMessage(message);
    }

    /**
     * 单个点选选择
     * @param data 数据源的字符串
     * @param callBack 当前网页JS单个选择的回调方法名
     */
    @JavascriptInterface
    public void singlePicker(String data, String callBack, int index) {
        // index is an int, so JavaScript must pass a number. It is stored with putInt alongside
        // the data string and callback name under code 107.
        Message message = handler.obtainMessage();
        Bundle bundle = new Bundle();
        bundle.putString("data", data);
        bundle.putString("callBack", callBack);
        bundle.putInt("index", index);
        message.setData(bundle);
        message.what = 107;
        handler.sendMessage(message);
    }

    /**
     * 地址选择
     * @param title 地址选择的标题
     * @param callBack 当前网页JS地址选择的回调方法名
     * @param current 当前地址
     */
    @JavascriptInterface
    public void addressPicker(String title, String callBack, String current) {
        // title, callBack and current go under code 120. current is passed through as given, so an
        // empty or null string reaches the receiver unchanged.
        Message message = handler.obtainMessage();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("callBack", callBack);
        bundle.putString("current", current);
        message.setData(bundle);
        message.what = 120;
        handler.sendMessage(message);
    }

    /**
     * 返回
     */
    @JavascriptInterface
    public void back() {
        // back and close send different codes (111 and 127) with no payload, so what each one does
        // is decided entirely by the receiver.
        handler.sendEmptyMessage(111);
    }

    /**
     * 关闭页面
     */
    @JavascriptInterface
    public void close() {
        handler.sendEmptyMessage(127);
    }

    /**
     * 分享 - 会话
     * @param data data
     */
    @JavascriptInterface
    public void shareSession(String data) {
        // This one-argument shareSession uses code 126 and obj, while the three-argument form uses
        // code 105 with a Bundle. Receivers must handle both shapes.
        Message message = handler.obtainMessage();
        message.obj = data;
        message.what = 126;
        handler.sendMessage(message);
    }

    /**
     * 拨打电话
     * @param data data
     */
    @JavascriptInterface
    public void phone(String data) {
        Message message = handler.obtainMessage();
        message.obj = data;
        message.what = 110;
        handler.sendMessage(message);
    }

    /**
     * 提示
     * @param data data
     */
    @JavascriptInterface
    public void toast(String data) {
        // The text is not shown here but queued, so a toast requested from JavaScript appears only
        // when the handler's looper reaches this message.
        Message message = handler.obtainMessage();
        message.obj = data;
        message.what = 109;
        handler.sendMessage(message);
    }

    /**
     * 认证
     * @param data data
     */
    @JavascriptInterface
    public void certification(String data) {
        // certification, contractHistory and contractPreview each carry one obj string, under
        // codes 134, 135 and 137. Code 136 belongs to contractDescription, which sends no payload.
        Message message = handler.obtainMessage();
        message.obj = data;
        message.what = 134;
        handler.sendMessage(message);
    }

    /**
     * 合同历史记录
     * @param data data
     */
    @JavascriptInterface
    public void contractHistory(String data) {
        Message message = handler.obtainMessage();
        message.obj = data;
        message.what = 135;
        handler.sendMessage(message);
    }

    /**
     * 合同预览
     * @param data data
     */
    @JavascriptInterface
    public void contractPreview(String data) {
        Message message = handler.obtainMessage();
        message.obj = data;
        message.what = 137;
        handler.sendMessage(message);
    }


    /**
     * 合同介绍
     */
    @JavascriptInterface
    public void contractDescription() {
        // Built with obtainMessage and no obj or data, so it has the same effect as
        // sendEmptyMessage(136).
        Message message = handler.obtainMessage();
        message.what = 136;
        handler.sendMessage(message);
    }


    /**
     * 合同详情
     * @param data id
     * @param data2 uuid
     */
    @JavascriptInterface
    public void contractDetail(String data, String data2) {
        // The positional arguments are renamed on storage: the first becomes "id" and the second
        // "uuid", so the JavaScript argument order must match.
        Message message = handler.obtainMessage();
        Bundle bundle = new Bundle();
        bundle.putString("id", data);
        bundle.putString("uuid", data2);
        message.setData(bundle);
        message.what = 114;
        handler.sendMessage(message);
    }

    /**
     * 发起支付
     * @param data data
     */
    @JavascriptInterface
    public void startPay(String data) {
        // startPay (128) and getPayStatus (129) only enqueue requests. A payment outcome cannot
        // come back through these void methods.
        Message message = handler.obtainMessage();
        message.obj = data;
        message.what = 128;
        handler.sendMessage(message);
    }

    /**
     * 获取支付状态
     * @param data data
     */
    @JavascriptInterface
    public void getPayStatus(String data) {
        Message message = handler.obtainMessage();
        message.obj = data;
        message.what = 129;
        handler.sendMessage(message);
    }


    /**
     * 框架Alert
     * @param callBack callBack
     * @param data data
     */
    @JavascriptInterface
    public void alert(String callBack, int dataA, String data) {
        // Both alert overloads share code 117 and the keys callBack, type and title. Only the
        // four-argument form adds "placeholder", the sole field in the message that separates
        // them.
        Message message = handler.obtainMessage();
        Bundle bundle = new Bundle();
        bundle.putString("callBack", callBack);
        bundle.putInt("type", dataA);
        bundle.putString("title", data);
        message.setData(bundle);
        message.what = 117;
        handler.sendMessage(message);
    }

    /**
     * 框架Prompt
     * @param callBack callBack
     * @param dataA data
     * @param dataB data
     * @param dataC data
     */
    @JavascriptInterface
    public void alert(String callBack, int dataA, String dataB, String dataC) {
        Message message = handler.obtainMessage();
        Bundle bundle = new Bundle();
        bundle.putString("callBack", callBack);
        bundle.putInt("type", dataA);
        bundle.putString("title", dataB);
        bundle.putString("placeholder", dataC);
        message.setData(bundle);
        message.what = 117;
        handler.sendMessage(message);
    }

    /**
     * 选择照片
     * @param count 照片的数量
     * @param callBack 当前网页JS的回调方法名
     */
    @JavascriptInterface
    public void selectPhoto(String count, String callBack) {
        // count is a string here, while type and max_file_size in the four-argument form are ints.
        // This form uses code 116 and the limited one uses 138, so the limit keys never appear
        // under 116.
        Message message = handler.obtainMessage();
        Bundle bundle = new Bundle();
        bundle.putString("count", count);
        bundle.putString("callBack", callBack);
        message.setData(bundle);
        message.what = 116;
        handler.sendMessage(message);
    }

    /**
     * 选择照片 - 可设置文件大小上限
     * @param count 照片的数量
     * @param callBack 当前网页JS的回调方法名
     * @param type 类型
     * @param max_file_size 文件大小上限
     */
    @JavascriptInterface
    public void selectPhoto(String count, String callBack, int type, int max_file_size) {
        Message message = handler.obtainMessage();
        Bundle bundle = new Bundle();
        bundle.putString("count", count);
        bundle.putString("callBack", callBack);
        bundle.putInt("type", type);
        bundle.putInt("max_file_size", max_file_size);
        message.setData(bundle);
        message.what = 138;
        handler.sendMessage(message);
    }


    /**
     * 选择视频
     * @param count 视频的数量
     * @param callBack 当前网页JS的回调方法名
     */
    @JavascriptInterface
    public void selectVideo(String count, String callBack) {
        // Like selectPhoto, the limited form has its own code (139); only that form carries the
        // limit keys.
        Message message = handler.obtainMessage();
        Bundle bundle = new Bundle();
        bundle.putString("count", count);
        bundle.putString("callBack", callBack);
        message.setData(bundle);
        message.what = 121;
        handler.sendMessage(message);
    }

    /**
     * 选择视频 - 可设置文件大小上限
     * @param count 视频的数量
     * @param callBack 当前网页JS的回调方法名
     * @param type 类型
     * @param max_file_size 文件大小上限
     */
    @JavascriptInterface
    public void selectVideo(String count, String callBack, int type, int max_file_size) {
        Message message = handler.obtainMessage();
        Bundle bundle = new Bundle();
        bundle.putString("count", count);
        bundle.putString("callBack", callBack);
        bundle.putInt("type", type);
        bundle.putInt("max_file_size", max_file_size);
        message.setData(bundle);
        message.what = 139;
        handler.sendMessage(message);
    }

    /**
     * 多个点选选择
     * @param data 数据源的字符串
     * @param detailArray 由数组组成的字符串
     * @param callBack 当前网页JS多个选择的回调方法名
     * @param index 索引
     */
    @JavascriptInterface
    public void simplePicker(String data, String detailArray, String callBack, int index) {
        // Four arguments map to code 130. Adding a fifth title argument switches to code 132, so a
        // receiver handling 130 never sees a "title" key.
        Message message = handler.obtainMessage();
        Bundle bundle = new Bundle();
        bundle.putString("data", data);
        bundle.putString("detailArray", detailArray);
        bundle.putString("callBack", callBack);
        bundle.putInt("index", index);
        message.setData(bundle);
        message.what = 130;
        handler.sendMessage(message);
    }

    /**
     * 多个点选选择 - 可配置标题
     * @param data 数据源的字符串
     * @param detailArray 由数组组成的字符串
     * @param callBack 当前网页JS多个选择的回调方法名
     * @param index 索引
     * @param title 标题
     */
    @JavascriptInterface
    public void simplePicker(String data, String detailArray, String callBack, int index, String title) {
        Message message = handler.obtainMessage();
        Bundle bundle = new Bundle();
        bundle.putString("data", data);
        bundle.putString("detailArray", detailArray);
        bundle.putString("callBack", callBack);
        bundle.putInt("index", index);
        bundle.putString("title", title);
        message.setData(bundle);
        message.what = 132;
        handler.sendMessage(message);
    }

    /**
     * 分享
     * @param url url
     * @param title title
     * @param shareDescription shareDescription
     * @param shareIconUrl shareIconUrl
     */
    @JavascriptInterface
    public void share(String url, String title, String shareDescription, String shareIconUrl) {
        // The camel-case parameters are stored under the snake_case keys share_description and
        // share_icon_url, and the receiver must read those names.
        Message message = handler.obtainMessage();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        bundle.putString("share_description", shareDescription);
        bundle.putString("share_icon_url", shareIconUrl);
        message.setData(bundle);
        message.what = 131;
        handler.sendMessage(message);
    }

    /**
     * 分享
     * @param url url
     * @param name name
     * @param type type
     */
    @JavascriptInterface
    public void share(String url, String name, String type) {
        Message message = handler.obtainMessage();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("name", name);
        bundle.putString("type", type);
        message.setData(bundle);
        message.what = 113;
        handler.sendMessage(message);
    }

    /**
     * 分享图片
     * @param url url
     * @param name name
     * @param type type
     * @param image image
     * @param extra 未使用
     */
    @JavascriptInterface
    public void share(String url, String name, String type, String image, String extra) {
        // image is stored under the key "share_img_base64", not under its parameter name.
        Message message = handler.obtainMessage();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("name", name);
        bundle.putString("type", type);
        bundle.putString("share_img_base64", image);
        message.setData(bundle);
        message.what = 133;
        handler.sendMessage(message);
    }

    /**
     * showExample
     * @param data data
     * @param data2 data2
     */
    @JavascriptInterface
    public void showExample(String data, String data2) {
        // As in contractDetail, the generic parameters are renamed on storage: data becomes "url"
        // and data2 becomes "title".
        Message message = handler.obtainMessage();
        Bundle bundle = new Bundle();
        bundle.putString("url", data);
        bundle.putString("title", data2);
        message.setData(bundle);
        message.what = 119;
        handler.sendMessage(message);
    }

    /**
     * 服务列表
     */
    @JavascriptInterface
    public void serviceList() {
        // Like back and close, this request carries nothing and relies entirely on its what code.
        handler.sendEmptyMessage(118);
    }

}
