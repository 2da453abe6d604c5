package requests;

/** requests.Request under the name Server_Activity_SM uses: execute(listener) runs the text request. */
public class NetworkRequest extends Request {
    public NetworkRequest(net.jalvovia.HttpRequest request) {
        super(request);
    }
}
