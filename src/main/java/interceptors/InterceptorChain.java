package interceptors;

import androidx.appcompat.widget.BaseRequest;

/**
 * okhttp3.Interceptor.Chain as the app's interceptors use it: the request passing through, and
 * proceed(request) to send a (rebuilt) request on down the chain.
 */
public class InterceptorChain {
    public final okhttp3.Interceptor.Chain chain;
    public final BaseRequest request;

    public InterceptorChain(okhttp3.Interceptor.Chain chain) {
        this.chain = chain;
        this.request = new BaseRequest(chain.request());
    }

    public net.jalvovia.HttpResponse proceed(BaseRequest request) {
        try {
            return net.jalvovia.Interceptors.proceed(chain, request.okRequest());
        } catch (Exception e) {
            throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
        }
    }
}
