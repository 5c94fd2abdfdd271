package app.roulette;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A roulette slice that shows a downloaded icon: the icon at pathToIcon is drawn over the
 * background resource, clipped to the mask resource, scaled by iconScale of the mask width,
 * rotated by iconRotation degrees and moved down by iconOffsetY of the mask height. Winning it
 * shows the image at imageUrl for the reward rewardId. No slice factory of the game builds one.
 */
public class RouletteImageSlice extends RouletteSliceView {
    public String rewardId;
    public String pathToIcon;
    public String imageUrl;
    public int maskResId;
    public int backgroundResId;
    public float iconScale = 1.0f;
    public float iconRotation;
    public float iconOffsetY;

    public RouletteImageSlice(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public String getRewardId() {
        return rewardId;
    }

    public String getPathToIcon() {
        return pathToIcon;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getMaskResId() {
        return maskResId;
    }

    public int getBackgroundResId() {
        return backgroundResId;
    }

    public float getIconScale() {
        return iconScale;
    }

    public float getIconRotation() {
        return iconRotation;
    }

    public float getIconOffsetY() {
        return iconOffsetY;
    }
}
