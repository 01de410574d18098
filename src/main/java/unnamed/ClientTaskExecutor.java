/*
 * Runs client requests asynchronously. Each operation except isEnabled wraps its arguments in a
 * task object, submits it to the shared executor through FutureUtil, records the resulting future
 * under a fixed metrics code and returns that future. isEnabled completes at once with true and
 * uses neither the executor nor the metrics recorder.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutorService;

public final class ClientTaskExecutor implements ClientTasks {

  public final RequestProcessor requestHandler;
  public final ExecutorService executor;
  public final MetricsRecorder metrics;

  public ClientTaskExecutor(RequestProcessor requestHandler, ExecutorService executor, MetricsRecorder metrics) {
    this.requestHandler = requestHandler;
    this.executor = executor;
    this.metrics = metrics;
  }

  @Override
  public ListenableFuture submit(ClientRequest request, byte[] submitContext) {
    SubmitTask task = new SubmitTask(4, this, request, submitContext);
    TaskFuture result = FutureUtil.submit(executor, task);
    // The recorder gets the still-pending future right after submission, not its result. Each
    // operation uses its own code: 15305 here, 15302 for scheduling and 15321 for a signed submit.
    metrics.record(15305, result);
    return result;
  }

  @Override
  public DoneFuture isEnabled() {
    return FutureUtil.immediate(Boolean.TRUE);
  }

  @Override
  public TaskFuture scheduleTask() {
    ScheduleTask task = new ScheduleTask(this, 1);
    TaskFuture result = FutureUtil.submit(executor, task);
    metrics.record(15302, result);
    return result;
  }

  @Override
  public ListenableFuture signAndSubmit(
      ClientRequest request, byte[] submitContext, byte[] signature) {
    SignedSubmitTask task = new SignedSubmitTask(this, request, submitContext, signature, 7);
    TaskFuture result = FutureUtil.submit(executor, task);
    metrics.record(15321, result);
    return result;
  }
}
