// Stand-in for the ads SDK's ad request (outside code).
package adsdk;

import requests.RequestBuilder;

public final class AdLoadRequest {
    public final RequestBuilder builder;

    public AdLoadRequest(RequestBuilder builder) {
        this.builder = builder;
    }
}
