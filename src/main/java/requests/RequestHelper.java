package requests;

import web.WebRequest;

/** Builds a WebRequest for url with one header set (Server_Activity_RO.resolveServerCase1: the Referer). */
public final class RequestHelper {

    public static WebRequest withHeader(String url, String name, String value) {
        WebRequest request = new WebRequest(url);
        request.addHeader(name, value);
        return request;
    }
}
