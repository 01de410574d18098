/*
 * Holds two bid-capture holders: id 7 builds a BidResponseCaptureConfigProvider, and id 8 builds a
 * BidResponseCaptureManager, which itself reads the id 7 holder.
 */
package com.moloco.sdk.service_locator;

import unnamed.v84;

public abstract class BidResponseCaptureServices {
    public static final v84 responseCaptureLazy;
    public static final v84 responseCaptureSessionLazy;

    static {
        ServiceFactory responseCaptureFactory = new ServiceFactory(7);
        responseCaptureLazy = new v84(responseCaptureFactory);
        ServiceFactory responseCaptureSessionFactory = new ServiceFactory(8);
        responseCaptureSessionLazy = new v84(responseCaptureSessionFactory);
    }
}
