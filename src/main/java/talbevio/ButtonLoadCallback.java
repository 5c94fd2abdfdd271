/*
 * Forwards the end of a button image load to RequestManager.dispatchCallback with its loader and
 * handler, whether the task succeeds, fails or is cancelled.
 */
package talbevio;

import app.callback.TaskCallback;
import app.model.RequestManager;
import app.news.NewsTask;

public final class ButtonLoadCallback implements TaskCallback {
    public final RequestManager manager;
    public final ButtonHandler handler;
    public final NewsTask loader;
    
    public ButtonLoadCallback(RequestManager manager, ButtonHandler buttonHandler, NewsTask promoLoader) {
        this.manager = manager;
        this.handler = buttonHandler;
        this.loader = promoLoader;
    }
    
    @Override
    public final void onResult(Object obj) {
        // getClass throws NullPointerException when manager is null, so each callback stops there
        // before dispatching.
        this.manager.getClass();
        RequestManager.dispatchCallback(this.loader, this.handler);
    }
    
    @Override
    public final void onError(Exception exc) {
        this.manager.getClass();
        RequestManager.dispatchCallback(this.loader, this.handler);
    }
    
    @Override
    public final void onCancel() {
        this.manager.getClass();
        RequestManager.dispatchCallback(this.loader, this.handler);
    }
    
    @Override
    public final void onStart() {
        // Only the null check runs here; nothing is dispatched when a load begins.
        this.manager.getClass();
    }
}
