/*
 * Immutable value holding one execution snapshot: the thread list, exception, app exit, profiling
 * and signal info, and the binary list. equals and hashCode go over the same six fields in the
 * same order, so equal objects hash alike. toString prints all six in that order.
 */
package unnamed;

import java.util.List;

public final class ExecutionData extends ExecutionBase {
    public final AppExitInfo appExitInfo;

    public final List binaries;

    public final ThreadsInfo exception;

    public final ProfilingInfo profilingManagerInfo;

    public final SignalInfo signal;

    public final List threads;

    /**
     * The given list references are kept as they are; nothing is copied here.
     */
    public ExecutionData(List threads, ThreadsInfo exception, AppExitInfo appExitInfo, ProfilingInfo profilingManagerInfo, SignalInfo signal, List binaries) {
        this.threads = threads;
        this.exception = exception;
        this.appExitInfo = appExitInfo;
        this.profilingManagerInfo = profilingManagerInfo;
        this.signal = signal;
        this.binaries = binaries;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {

            if (obj instanceof ExecutionBase) {
                ExecutionBase base = (ExecutionBase) obj;

                List list = this.threads;

                // The first four fields are compared null-safely: two nulls count as equal, while
                // a null against a non-null does not.
                if (list == null ? ((ExecutionData) base).threads == null : list.equals(((ExecutionData) base).threads)) {
                    ThreadsInfo threadsInfo = this.exception;

                    if (threadsInfo == null ? ((ExecutionData) base).exception == null : threadsInfo.equals(((ExecutionData) base).exception)) {
                        AppExitInfo appExitInfo = this.appExitInfo;

                        if (appExitInfo == null ? ((ExecutionData) base).appExitInfo == null : appExitInfo.equals(((ExecutionData) base).appExitInfo)) {
                            ProfilingInfo profilingInfo = this.profilingManagerInfo;

                            if (profilingInfo == null ? ((ExecutionData) base).profilingManagerInfo == null : profilingInfo.equals(((ExecutionData) base).profilingManagerInfo)) {
                                ExecutionData bundle = (ExecutionData) base;

                                SignalInfo signalInfo = bundle.signal;
                                // signal and binaries are read with no null check, so equals and
                                // hashCode expect them to be non-null.
                                if (this.signal.equals(signalInfo)) {
                                    List list2 = this.binaries;

                                    if (list2.equals(bundle.binaries)) {
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        List list = this.threads;

        int i = list == null ? 0 : list.hashCode();

        // Each field's hash is XORed into the running value and multiplied by 1000003, with int
        // overflow wrapping; a null field contributes 0. For example, null threads give i as 0, so
        // i2 is 1000003 squared wrapped to an int.
        int i2 = (i ^ 1000003) * 1000003;

        ThreadsInfo threadsInfo = this.exception;

        int i3 = (i2 ^ (threadsInfo == null ? 0 : threadsInfo.hashCode())) * 1000003;

        AppExitInfo appExitInfo = this.appExitInfo;

        int i4 = (i3 ^ (appExitInfo == null ? 0 : appExitInfo.hashCode())) * 1000003;
        ProfilingInfo profilingInfo = this.profilingManagerInfo;
        int i5 = profilingInfo != null ? profilingInfo.hashCode() : 0;

        int i6 = (((i4 ^ i5) * 1000003) ^ this.signal.hashCode()) * 1000003;
        int i7 = binaries.hashCode();

        // binaries is XORed in last, with no final multiply.
        return i6 ^ i7;
    }

    @Override
    public final String toString() {
        // The output reads Execution{threads=..., exception=..., ...}, with each field's own
        // toString and null printed as null.
        StringBuilder sb = new StringBuilder("Execution{threads=");
        sb.append(this.threads);
        sb.append(", exception=");

        sb.append(this.exception);
        sb.append(", appExitInfo=");
        sb.append(this.appExitInfo);
        sb.append(", profilingManagerInfo=");
        sb.append(this.profilingManagerInfo);

        sb.append(", signal=");
        sb.append(this.signal);
        sb.append(", binaries=");
        sb.append(this.binaries);
        sb.append("}");
        return sb.toString();
    }
}
