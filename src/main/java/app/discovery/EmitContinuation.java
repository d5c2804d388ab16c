/*
 * Continuation that wraps a FlowCollector; each resume stores the result, sets the sign bit of
 * label and calls emit(null) on that collector again, passing itself as continuation.
 */
package app.discovery;

public final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

  public Object result;
  public int label;
  public final kotlinx.coroutines.flow.FlowCollector collector;

  public EmitContinuation(final kotlinx.coroutines.flow.FlowCollector collector, final kotlin.coroutines.Continuation continuation) {
    super(continuation);
    this.collector = collector;
  }

  @Override
  public final Object invokeSuspend(final Object result) {
    this.result = result;
    label |= 0x80000000;
    return collector.emit(null, this);
  }
}
