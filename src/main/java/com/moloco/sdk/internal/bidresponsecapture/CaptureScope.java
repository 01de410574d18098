/*
 * Builds one shared coroutine scope for capture work when the class loads. It combines a fresh job
 * from JobFactory with DispatcherDefaults.CONTEXT, then adds an ExceptionHandler built from
 * HandlerDefaults.INSTANCE.
 */
package com.moloco.sdk.internal.bidresponsecapture;

import unnamed.ContextBuilder;
import unnamed.CoroutineScopes;
import unnamed.Dispatcher;
import unnamed.DispatcherDefaults;
import unnamed.Dispatchers;
import unnamed.EngineJob;
import unnamed.ExceptionHandler;
import unnamed.HandlerDefaults;
import unnamed.JobFactory;
import unnamed.ScopeContext;

public abstract class CaptureScope {

    public static final ScopeContext scope;

    static {
        ExceptionHandler handler = new ExceptionHandler(HandlerDefaults.INSTANCE, 3);
        EngineJob job = JobFactory.create();
        Dispatcher dispatcher = Dispatchers.DEFAULT;
        scope = CoroutineScopes.create(ContextBuilder.combine(job, DispatcherDefaults.CONTEXT).plus(handler));
    }
}
