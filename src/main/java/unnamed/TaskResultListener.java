/*
 * Completes a TaskCompletionSource with the response result when the status code is 3, 4 or 5.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskResultListener implements ResponseListener {
    public final TaskCompletionSource taskSource;

    public TaskResultListener(TaskCompletionSource taskSource) {
        this.taskSource = taskSource;
    }

    @Override
    public final boolean handleResponse(TaskResponse response) {
        int code = response.statusCode;

        if (code == 3 || code == 4 || code == 5) {
            // trySetResult leaves an already completed task unchanged instead of throwing, and the
            // response is still reported as handled.
            this.taskSource.trySetResult(response.result);

            return true;
        }
        // Other codes leave the task untouched and report false.
        return false;
    }

    @Override
    public final boolean onFailure(Exception error) {
        // Failures are not passed on, so the task stays incomplete.
        return false;
    }
}
