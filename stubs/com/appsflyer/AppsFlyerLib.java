// Stand-in for the AppsFlyer attribution SDK (not served here): records its setup;
// nothing is sent, as there is no attribution server.
package com.appsflyer;

import android.content.Context;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private String devKey;
    private AppsFlyerConversionListener conversionListener;
    private Context context;

    private AppsFlyerLib() {
    }

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public synchronized AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        this.devKey = devKey;
        this.conversionListener = listener;
        this.context = context == null ? null : context.getApplicationContext();
        return this;
    }

    public synchronized String getDevKey() {
        return devKey;
    }

    public synchronized AppsFlyerConversionListener getConversionListener() {
        return conversionListener;
    }
}
