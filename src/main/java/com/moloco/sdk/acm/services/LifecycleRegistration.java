/*
 * One suspend-lambda class serves two actions on a LifecycleController, chosen by id. Id 0 adds
 * the controller's ApplicationLifecycleObserver to its RequestDisposer, and any other id removes
 * it. invoke builds a fresh instance through create for the given scope and continuation, then
 * runs that instance's body at once, so each call gets its own state. Starting is guarded by the
 * controller's observing AtomicBoolean.
 */
package com.moloco.sdk.acm.services;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.BinaryFunction;
import unnamed.Continuation2;
import unnamed.CoroutineScope;
import unnamed.HeaderSuspendBase;
import unnamed.Logger;
import unnamed.RequestDisposer;
import unnamed.ResultKt;
import unnamed.Unit;

public final class LifecycleRegistration extends HeaderSuspendBase implements BinaryFunction {
    // 0 starts observing the application lifecycle, any other value stops it.
    public final int id;
    public final LifecycleController this$0;

    public LifecycleRegistration(LifecycleController lifecycleController, Continuation2 continuation, int id) {
        super(2, continuation);
        this.id = id;
        this.this$0 = lifecycleController;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        int id = this.id;
        LifecycleController controller = this.this$0;
        // Any id other than 0 becomes 1 in the copy, which keeps behaviour the same because
        // invokeSuspend treats all non-zero ids alike.
        switch (id) {
            case 0:
                return new LifecycleRegistration(controller, continuation, 0);
            default:
                return new LifecycleRegistration(controller, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int id = this.id;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation2 continuation = (Continuation2) obj2;
        // Both branches do the same work. The value from invokeSuspend is dropped and Unit is
        // returned, which holds up because neither body shown ever suspends.
        switch (id) {
            case 0:
                ((LifecycleRegistration) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            default:
                ((LifecycleRegistration) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int id = this.id;
        Unit unit = Unit.INSTANCE;
        LifecycleController controller = this.this$0;
        switch (id) {
            case 0:
                // A failure carried by the resumed value is rethrown here, before any logging or
                // registration happens.
                ResultKt.throwOnFailure(obj);
                // compareAndSet makes starting idempotent: only the caller that flips observing
                // from false to true logs and adds the observer, so repeated starts do not
                // register it twice.
                if (((AtomicBoolean) controller.observing).compareAndSet(false, true)) {
                    Logger logger = Logging.logger;
                    Logging.log("ApplicationLifecycleObserver", "Start observing application lifecycle events");
                    ((RequestDisposer) controller.disposer).add((ApplicationLifecycleObserver) controller.observer);
                }
                return unit;
            default:
                // Removal leaves observing as it is, so a later start that finds it true does not
                // add the observer again.
                ResultKt.throwOnFailure(obj);
                ((RequestDisposer) controller.disposer).remove((ApplicationLifecycleObserver) controller.observer);
                return unit;
        }
    }
}
