/*
 * Runnable that applies one lifecycle call to a WebViewController's WebView, chosen by an action
 * code fixed at construction.
 */
package app.player2;

public final class LifecycleRunnable implements Runnable {

    public final WebViewController target;
    public final int action;

    public LifecycleRunnable(WebViewController target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        // 0 resumes and 1 destroys; every other value, such as 2, pauses.
        switch (action) {
            case 0:
                target.webView.onResume();
                return;
            case 1:
                target.webView.destroy();
                return;
            default:
                target.webView.onPause();
        }
    }
}
