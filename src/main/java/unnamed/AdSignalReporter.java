/*
 * Sends ad signal reports through a ReportSink, using one SignalReport that is built at
 * construction and reused by every callback, and acts only while AdFlags.REPORTING reads true.
 * Session start marks the report active and submits it, and an ad report stores the ad's zza()
 * text as payload, marks the report inactive and submits it again. Session end sends the report,
 * and pause and resume do nothing.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zze;

public final class AdSignalReporter implements ReportListener, SessionListener, LifecycleListener {
    public final ReportSink reporter;
    public final SignalReport report;

    public AdSignalReporter(Context context, ReportSink reporter) {
        this.reporter = reporter;
        this.report = SignalReport.create(context, 13);
    }

    @Override
    public final void onReport(zze ad) {
        if ((Boolean) AdFlags.REPORTING.get()) {
            String data = ad.zza().toString();
            report.setPayload(data);
            report.setActive(false);
            reporter.submit(report);
        }
    }

    @Override
    public final void onSessionStart() {
        if ((Boolean) AdFlags.REPORTING.get()) {
            report.setActive(true);
            reporter.submit(report);
        }
    }

    @Override
    public final void onSessionPause() {
    }

    @Override
    public final void onSessionResume() {
    }

    @Override
    public final void onSessionEnd() {
        if ((Boolean) AdFlags.REPORTING.get()) {
            report.send();
        }
    }
}
