/*
 * Implements the AppsFlyer conversion callbacks purely as logging: install conversion data,
 * app-open attribution and both failure cases each write one debug line under the AppsFlyer tag,
 * and nothing is stored or acted on.
 */
package dk.norvofen.airlinemanager4;

import android.content.Context;
import android.util.Log;

import com.appsflyer.AppsFlyerConversionListener;

import java.util.Map;

/**
 * AppsFlyer's answers about where the install came from, logged.
 */
public class ConversionListener implements AppsFlyerConversionListener {
    private final Context context;

    public ConversionListener(Context context) {
        this.context = context;
    }

    @Override
    public void onConversionDataSuccess(Map<String, Object> data) {
        // The map is written in its string form, so all keys and values appear in the one log
        // line.
        Log.d("AppsFlyer", "conversion data: " + data);
    }

    @Override
    public void onConversionDataFail(String error) {
        Log.d("AppsFlyer", "conversion data failed: " + error);
    }

    @Override
    public void onAppOpenAttribution(Map<String, String> data) {
        Log.d("AppsFlyer", "app open attribution: " + data);
    }

    @Override
    public void onAttributionFailure(String error) {
        Log.d("AppsFlyer", "attribution failed: " + error);
    }
}
