/*
 * Callback interface for a task's start, result, error and cancellation events.
 */
package app.callback;

public interface TaskCallback
{
   void onStart();
   void onResult(Object result);
   void onError(Exception e);
   void onCancel();
}
