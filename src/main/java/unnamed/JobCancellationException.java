/*
 * Cancellation exception tied to a job. It is compared and hashed by message, job and cause, and a
 * null job is treated as NoJob.INSTANCE in equality, hashing and toString. fillInStackTrace stores
 * an empty trace instead of capturing one.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class JobCancellationException extends CancellationException implements CopyableError {
    public final transient JobRef job;

    public JobCancellationException(JobRef job, String message, Throwable cause) {
        super(message);
        this.job = job;
        // initCause runs only for a non-null cause, so the cause otherwise stays unset.
        if (cause != null) {
            initCause(cause);
        }
    }

    @Override
    public Throwable getSuppressedException() {
        return null;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof JobCancellationException)) {
            return false;
        }
        JobCancellationException that = (JobCancellationException) obj;
        return Equality.areEqual(that.getMessage(), getMessage())
                && Equality.areEqual(that.job == null ? NoJob.INSTANCE : that.job, job == null ? NoJob.INSTANCE : job)
                && Equality.areEqual(that.getCause(), getCause());
    }

    @Override
    public Throwable fillInStackTrace() {
        // No stack frames are captured, so every instance carries an empty trace.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

    @Override
    public int hashCode() {
        // A null message makes this throw NullPointerException, so hashing needs a non-null
        // message.
        int result = getMessage().hashCode();
        JobRef currentJob = job == null ? NoJob.INSTANCE : job;
        result = (result * 31) + (currentJob != null ? currentJob.hashCode() : 0);
        Throwable cause = getCause();
        return (result * 31) + (cause != null ? cause.hashCode() : 0);
    }

    @Override
    public String toString() {
        return super.toString() + "; job=" + (job == null ? NoJob.INSTANCE : job);
    }
}
