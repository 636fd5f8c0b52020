package cn.nordalix.network.response;

/**
 * A reply's payload; ResponseTransformer hands it the envelope it came in (not read from JSON).
 */
public class BaseBizResponse {
    private transient HttpResponse<?> httpResponse;

    public HttpResponse<?> getHttpResponse() {
        return httpResponse;
    }

    public void setHttpResponse(HttpResponse<?> httpResponse) {
        this.httpResponse = httpResponse;
    }
}
