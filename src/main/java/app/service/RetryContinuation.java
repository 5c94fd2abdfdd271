/*
 * Continuation frame for RemoteService.requestWithRetry that keeps its locals across suspension.
 * On resume it records the result, sets the sign bit of label, and calls requestWithRetry again
 * with null, zero and this frame.
 */
package app.service;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import logging.category.LogCategory;

import logging.category.RequestSigner;

public final class RetryContinuation extends ContinuationImpl {

  public final RemoteService outer;
  public long account;
  public RequestSigner candidate;
  public RemoteService handler;
  public LogCategory request;
  public Object result;
  public int label;

  public RetryContinuation(RemoteService remoteService, Continuation continuation) {
    super(continuation);
    outer = remoteService;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= 0x80000000;
    return outer.requestWithRetry(null, 0L, this);
  }
}
