/*
 * Turns the raw Callback2 events into two hooks, onSuccess and onFailure. Transport errors arrive
 * in onError, which maps known socket and connect exceptions to ApiException before passing them
 * to onFailure. Parsed results arrive in onResponse. A null result is sent back through onError.
 * For a BaseBean result, the code field decides whether to log out, show a toast, or continue to
 * onSuccess.
 */
package app.net.request;

import com.facebook.stetho.common.LogUtil;
import com.teltevex.talentservice.bean.BaseBean;

import app.util.ClientHolder;
import app.util.CommonUtils;
import app.util.ToastUtils;

import app.http.callback.Callback2;
import app.exception.RequestException;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.apache.http.conn.ConnectTimeoutException;

public abstract class ApiCallback<T> extends Callback2<T> {

    public abstract void onSuccess(T response);

    public abstract void onFailure(Exception e);

    @Override
    public void onError(Exception exception) {
        // The raw exception goes to super and the stack trace unchanged; only onFailure receives
        // the converted form.
        super.onError(exception);
        exception.printStackTrace();
        onFailure(convertException(exception));
    }

    @Override
    public void onResponse(T t) {
        super.onResponse(t);
        // A null t counts as a parse failure, so onFailure gets the 104 exception and onSuccess is
        // never called.
        if (t == null) {
            // 解析出错
            onError(new ApiException(104, "解析出错"));
        } else {
            LogUtil.i("response_data=" + ClientHolder.getClient().toJson(t));
            if (t instanceof BaseBean) {
                // BaseBean子类
                int code = ((BaseBean) t).getCode();
                String msg = ((BaseBean) t).getMessage();
                // Code 0 continues to onSuccess. Codes 303 and 403 log out and return, so
                // onSuccess is skipped. Any other code shows msg but still reaches onSuccess, so
                // subclasses must check the code themselves. Types other than BaseBean skip this
                // check.
                switch (code) {
                    case 0:
                        // 正常的回调处理
                        break;
                    case 303:
                    case 403:
                        // 退出登录
                        CommonUtils.logout();
                        return;
                    default:
                        // 显示其他状态的message
                        ToastUtils.showShortToast(msg);
                }
            }

            // 处理正常的回调
            onSuccess(t);
        }
    }

    /**
     * 转换异常类型
     */
    public static Exception convertException(Exception exception) {
        // Exceptions not matched below are returned unchanged.
        Exception convertException = exception;
        if (exception instanceof SocketTimeoutException) {
            convertException = new ApiException(102, "网络连接超时");
        } else  if (exception instanceof ConnectTimeoutException) {
            convertException = new ApiException(102, "网络连接超时");
        } else if (exception instanceof UnknownHostException || exception instanceof ConnectException) {
            convertException = new ApiException(101, "网络状态异常");
            // Only this branch shows a toast itself; the other branches just build the exception.
            ToastUtils.showShortToast("网络状态异常");
        } else if (exception instanceof RequestException) {
            convertException = new ApiException(103, "服务器异常");
        } else if (exception instanceof SocketException) { // 在请求过程中 网络断开
            convertException = new ApiException(103, "您的网络已断开");
        }
        return convertException;
    }
}
