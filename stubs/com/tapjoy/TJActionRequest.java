// Stand-in for the Tapjoy offerwall SDK (not served here): an action request from content.
package com.tapjoy;

public interface TJActionRequest {
    String getRequestId();

    String getToken();
}
