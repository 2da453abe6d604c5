package app.result;

import errors.RequestError;

/** Why a web.WebRequestRunner request produced no page (the RO name for errors.RequestError). */
public class RequestResult extends RequestError {
    public RequestResult(RequestError error) {
        super(error.statusCode, error.getMessage());
        initCause(error.getCause());
    }
}
