/*
 * Initialises AppsFlyer when the application starts, passing the dev key and a ConversionListener
 * built with the application.
 */
package dk.norvofen.airlinemanager4;

import android.app.Application;

import com.appsflyer.AppsFlyerLib;

public class AFApplication extends Application {

    private static final String AF_DEV_KEY = "YOUR_APPSFLYER_DEV_KEY";

    @Override
    public void onCreate() {
        super.onCreate();
        ConversionListener conversionListener = new ConversionListener(this);
        AppsFlyerLib.getInstance().init(AF_DEV_KEY, conversionListener, this);
    }
}
