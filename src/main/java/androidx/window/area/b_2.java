package androidx.window.area;

import ads.banner.PromoBannerAd;
import ads.fullpage.BaseFullpageAd;

import android.graphics.drawable.AnimationDrawable;

import app.http.ProxyAdapter;
import app.player2.ProgressTimer;
import app.sharing.VideoSharePanel;

/**
 * Not androidx: the shrinker's merged Runnables of the project, told apart by kind (what target is
 * depends on kind). Kind 5 re-activates a promo that was asked back while being torn down, 6 starts
 * the promo's frame animation, 7 puts a share panel's content back after its video failed to load,
 * 28 reports a full-page ad's load finished, 29 is a player's progress tick. The RTB ads' kinds
 * 10-12 (posted after a render) are not here: no file shows their bodies.
 */
public final class b_2 implements Runnable {
    public final Object target;
    public final int kind;

    public b_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 5: {
                PromoBannerAd promo = (PromoBannerAd) this.target;
                if (promo.shouldBeActive) {
                    promo.tryActivate();
                }
                return;
            }
            case 6:
                ((AnimationDrawable) this.target).start();
                return;
            case 7:
                ((VideoSharePanel) ((ProxyAdapter) this.target).delegate).showContent();
                return;
            case 28:
                ((BaseFullpageAd) this.target).onFinished();
                return;
            case 29:
                ((ProgressTimer) this.target).dispatchTimeUpdate();
                return;
            default:
                return;
        }
    }
}
