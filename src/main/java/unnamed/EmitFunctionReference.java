/*
 * A callable reference to a flow's emit method that takes three arguments: the flow, the value and
 * the continuation. invoke casts the first argument to the flow and passes the other two to emit.
 * EMIT is the shared instance.
 */
package unnamed;

public final class EmitFunctionReference extends FunctionReferenceBase implements FunctionInvoker {
    public static final EmitFunctionReference EMIT;

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        return ((EmitterFlow) p0).emit(p1, (Continuation2) p2);
    }

    static {
        // 3 is the arity, and the descriptor names emit taking an Object and a Continuation and
        // returning Object.
        EMIT = new EmitFunctionReference(3, EmitterFlow.class, "emit", "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    public EmitFunctionReference(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
