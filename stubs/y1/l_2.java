package y1;

import android.content.Context;
import android.graphics.Bitmap;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Shrinker name for Lottie's LottieAnimationView: d reads whether compositions are cached, u is
 * updateBitmap.
 */
public class l_2 extends LottieAnimationView {
    public boolean cacheComposition = true;

    public l_2(Context context) {
        super(context);
    }

    public static boolean d(l_2 view) {
        return view.cacheComposition;
    }

    @Override
    public void setCacheComposition(boolean cacheComposition) {
        super.setCacheComposition(cacheComposition);
        this.cacheComposition = cacheComposition;
    }

    public Bitmap u(String id, Bitmap bitmap) {
        return updateBitmap(id, bitmap);
    }
}
