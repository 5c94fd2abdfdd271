/*
 * Continuation frame for RemoteService.request. On resume it stores the result, sets the sign bit
 * of label, and calls request again with null and this frame.
 */
package app.service;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import logging.category.LogCategory;

public final class StateContinuation extends ContinuationImpl {

  public final RemoteService outer;
  public RemoteService handler;
  public LogCategory request;
  public Object result;
  public int label;

  public StateContinuation(RemoteService remoteService, ContinuationImpl continuation) {
    super(continuation);
    outer = remoteService;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= 0x80000000;
    return outer.request(null, this);
  }
}
