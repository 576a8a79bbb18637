// Stand-in for the ads SDK's ad request builder (outside code); the request carries nothing here.
package requests;

public final class RequestBuilder {
    public RequestBuilder(int kind) {
    }
}
