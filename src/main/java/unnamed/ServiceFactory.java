/*
 * Deferred provider that builds one of four service objects from two ValueHolder values when get
 * is called. The holders' values are read and cast at call time, so by then they must hold the
 * types that the chosen kind expects.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.google.android.gms.ads.internal.util.zzg;

import java.util.concurrent.ExecutorService;

public final class ServiceFactory implements Provider2 {
    public final int kind;
    public final ValueHolder first;
    public final ValueHolder second;

    public ServiceFactory(ValueHolder first, ValueHolder second, int kind) {
        super();
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    // kind selects which object is built from the two held values.
    @Override
    public final Object get() {
        int kind = this.kind;
        ValueHolder second = this.second;
        ValueHolder first = this.first;
        Object result;
        // Kinds 0, 1 and 2 are matched explicitly; any other value, including a negative one,
        // builds a BackgroundContextWorker.
        switch(kind) {
            case 0:
                Context context = (Context)first.value;
                zzg settings = (zzg)second.value;
                result = new ContextUtilHolder(context, settings);
                break;
            case 1:
                ExecutorService executor = (ExecutorService)first.value;
                ServiceConfig config = (ServiceConfig)second.value;
                String release = Build.VERSION.RELEASE;
                String model = Build.MODEL;
                // The capacity covers the 28-character prefix plus the 2-character separator (30)
                // and the closing parenthesis (+1). For release 14 and model ABC this gives
                // 2+30+3+1=36, the exact length of the finished string.
                int length = String.valueOf(release).length() + 30 + String.valueOf(model).length();
                StringBuilder builder = new StringBuilder(length + 1);
                StringUtil.appendAll(builder, "Mozilla/5.0 (Linux; Android ", release, "; ", model);
                String userAgent = builder.append(")").toString();
                // config.getSetting() is read on every get call and is not stored in the factory.
                result = new UserAgentService(executor, userAgent, config.getSetting());
                break;
            case 2:
                context = (Context)first.value;
                executor = (ExecutorService)second.value;
                result = new BackgroundContextService(context, executor);
                break;
            default:
                context = (Context)first.value;
                executor = (ExecutorService)second.value;
                result = new BackgroundContextWorker(context, executor);
        }

        return result;
    }

}
