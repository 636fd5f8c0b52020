/*
 * Checked exception; FileUploader throws it for a failed status or a nonzero result.
 */
package cn.nordalix.network.util;

public class HttpException extends Exception {

    public HttpException(String message) {
        super(message);
    }

    public HttpException(String message, Throwable cause) {
        super(message, cause);
    }
}
