package jsbridge;

/** The parameters a web page passes with a call into the app (JSON from the page's script). */
public class JsCallParams {
    private String callbackId;
    private String url;
    private boolean showTitle = true;
    private String token;
    private String result;

    public String getCallbackId() {
        return callbackId;
    }

    public String getUrl() {
        return url;
    }

    public boolean isShowTitle() {
        return showTitle;
    }

    public String getToken() {
        return token;
    }

    public String getResult() {
        return result;
    }
}
