/*
 * Checked exception whose constructors both hand a message to Exception.
 */
package app.exception;

public class RequestException extends Exception {

    public RequestException(String message) {
        super(message);
    }

    public RequestException(int httpCode,String message) {
        super(message);
    }

}
