package cn.nordalix.bizbase.entity.js;

/** A web page's call to the app: the action asked for and its data as JSON text. */
public class JsCallNativeMessage {
    private String action;
    private String data;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
