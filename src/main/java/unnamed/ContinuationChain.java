/*
 * Runs a list of interceptors in order over one shared subject, in suspending-coroutine style.
 * start resets the position and sets the first input. proceed pushes the caller's continuation
 * onto the frames stack and drives proceedLoop, which invokes interceptors until one suspends, one
 * throws or the list ends. If the list ends synchronously, the pushed frame is popped and the
 * subject is returned directly; otherwise resumeNext pops the newest frame and resumes it with the
 * subject or a FailureResult. result holds the current subject, and frameIndex is the top of the
 * stack, -1 when empty.
 */
package unnamed;

import java.util.List;

public final class ContinuationChain extends ChainContext {
    public int index;
    public final List interceptors;
    public final ChainContinuation continuation;

    // The last invoked or filtered input data.
    public Object result;

    public final SuspendContinuation[] frames;

    // The last invoked continuation frame.
    public int frameIndex;

    public ContinuationChain(Object initial, Object completion, List interceptors) {
        super(completion);
        if (initial == null) {
            throw new NullPointerException();
        }
        if (completion == null) {
            throw new NullPointerException();
        }
        if (interceptors == null) {
            throw new NullPointerException();
        }
        this.interceptors = interceptors;
        this.continuation = new ChainContinuation(this);
        result = initial;
        // The frame stack is sized to the interceptor count, and frameIndex -1 marks it empty.
        frames = new SuspendContinuation[interceptors.size()];
        frameIndex = -1;
    }

    @Override
    public final Object start(Object initialInput, ContinuationFrame delegate) {
        index = 0;

        // With no interceptors the input comes back untouched, before the null check and without
        // being stored in result.
        if (interceptors.size() == 0) {
            return initialInput;
        }

        if (initialInput == null) {
            throw new NullPointerException();
        }
        result = initialInput;

        // A non-negative frameIndex means frames from an earlier run are still pending, so
        // starting again fails.
        if (frameIndex < 0) {
            return proceed(delegate);
        }

        StateErrors.fail(CONST_ERR_ALRADY_STARTED);
        return null;
    }

    @Override
    public final Object getResult() {
        return result;
    }

    @Override
    public final Object proceed(SuspendContinuation continuation) {
        Object res;
        // All interceptors have already run, so the current subject is returned without pushing a
        // frame.
        if (index == interceptors.size()) {
            res = result;
        } else {
            SuspendContinuation intercepted = ContinuationUtils.intercepted(continuation);
            int i = ++frameIndex;
            frames[i] = intercepted;
            // proceedLoop(true) returns true only when the list ended synchronously inside this
            // call. The frame pushed just above is then popped here, and result is returned
            // instead of resuming that frame.
            boolean completed = proceedLoop(true);
            res = SuspendState.COROUTINE_SUSPENDED;
            if (completed) {
                int i1 = frameIndex;
                if (i1 < 0) {
                    StateErrors.fail(CONST_ERR_NO_CONT_TO_RESUME);
                    return null;
                }

                frameIndex = i1 - 1;
                frames[i1] = null;
                res = result;
            }
        }

        if (res == SuspendState.COROUTINE_SUSPENDED) {
            continuation.getClass();
        }

        return res;
    }

    @Override
    public final Object proceedWith(SuspendContinuation completion, Object subject) {
        if (subject == null) {
            throw new NullPointerException();
        }
        result = subject;
        return proceed(completion);
    }

    public final boolean proceedLoop(boolean interceptorSuspended) {
        while (true) {
            if (index == interceptors.size()) {
                if (interceptorSuspended) {
                    return true;
                } else {
                    // When called with false, reaching the end resumes the top frame with the
                    // final subject instead of returning true.
                    resumeNext(result);
                    return false;
                }
            }

            // index advances before invoke, so a nested proceed made by this interceptor continues
            // with the next one.
            int i = index++;
            Interceptor interceptor = (Interceptor) interceptors.get(i);
            try {
                Object res = interceptor.invoke(this, result, continuation);
                // The interceptor suspended, so the loop stops and reports not completed; the rest
                // of the chain continues from that suspended interceptor.
                if (res == SuspendState.COROUTINE_SUSPENDED) {
                    return false;
                }
            } catch (Throwable cause) {
                // An interceptor exception ends the loop and resumes the top frame with the
                // throwable wrapped in FailureResult.
                resumeNext(new FailureResult(cause));
                return false;
            }
        }
    }

    public final void resumeNext(Object result) {
        if (frameIndex >= 0) {
            SuspendContinuation[] f = frames;
            SuspendContinuation resume = f[frameIndex];
            if (resume == null) {
                throw new NullPointerException();
            }
            // The slot is cleared and the stack popped before resuming, so a re-entrant proceed
            // from the resumed code pushes onto a consistent stack.
            f[frameIndex--] = null;

            if (result instanceof FailureResult) {
                Throwable throwable = ResultUtil.exceptionOf(result);
                if (throwable == null) {
                    throw new NullPointerException();
                }
                // Touches the cause; any failure here is ignored.
                try {
                    throwable.getCause();
                } catch (Throwable ignored) {
                }
                // The extracted throwable is wrapped in a fresh FailureResult before resuming.
                FailureResult holder = new FailureResult(throwable);
                resume.resumeWith(holder);
            } else {
                resume.resumeWith(result);
            }
        } else {
            StateErrors.fail(CONST_ERR_NO_CONT_TO_RESUME);
        }
    }

    @Override
    public CoroutineContextRef getCoroutineContext() {
        return continuation.getContext();
    }

    private static final String CONST_ERR_ALRADY_STARTED = "Already started";
    private static final String CONST_ERR_NO_CONT_TO_RESUME = "No more continuations to resume";
}
