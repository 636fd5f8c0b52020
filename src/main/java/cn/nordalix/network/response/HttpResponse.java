package cn.nordalix.network.response;

/**
 * The envelope of every reply: result 0 is success, message tells a failure, data is the payload
 * and timestamp the server time in seconds.
 */
public class HttpResponse<T> {
    private int result;
    private String message;
    private T data;
    private long timestamp;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
