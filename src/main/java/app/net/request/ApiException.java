/*
 * Exception for failed requests; of its code and message, only the message is stored.
 */
package app.net.request;

/**
 * 网络请求错误信息
 */
public class ApiException extends Exception {


    public ApiException(int code, String message) {
        super(message);
    }
}
