package app.discovery;

public final class EmitContinuation extends q7.c_2 {

  public Object result;
  public int label;
  public final C0.s_2 collector;

  public EmitContinuation(final C0.s_2 collector, final o7.d_2 continuation) {
    super(continuation);
    this.collector = collector;
  }

  @Override
  public final Object invokeSuspend(final Object result) {
    this.result = result;
    // The lower bits of label are kept, and only the top bit is set before emit() gets this
    // continuation.
    label |= 0x80000000;
    return collector.emit(null, this);
  }
}
