/*
 * Turns raw touches into clicks on the renderer view: a press stores its time and position, and
 * the release is compared against them. Every event returns true, so the whole gesture is
 * consumed.
 */
package video.player;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public final class VideoTapListener implements View.OnTouchListener {

    public float downX;
    public float downY;
    /**
     * Stays 0 until the first press, so a release with no earlier press is far past one second and
     * never clicks.
     */
    public long downTime;
    public final RendererView videoView;

    public VideoTapListener(RendererView videoView) {
        this.videoView = videoView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case 0:
                downTime = System.currentTimeMillis();
                downX = motionEvent.getX();
                downY = motionEvent.getY();
                break;
            case 1:
                // A release within a second and less than 15 dp away from the press counts as a click
                if (System.currentTimeMillis() - downTime < 1000) {
                    Context context = view.getContext();
                    float startX = downX;
                    float startY = downY;
                    float x = motionEvent.getX();
                    float y = motionEvent.getY();
                    float deltaX = startX - x;
                    float deltaY = startY - y;
                    // Pixels divided by density give dp, and adding 0.5 before the int cast
                    // rounds. At density 2.0, a 20 px move is 10 dp and clicks, while 30 px is 15
                    // dp and does not.
                    int distanceDp = (int) (((float) Math.sqrt(deltaY * deltaY + deltaX * deltaX)) / context.getResources().getDisplayMetrics().density + 0.5f);
                    if (distanceDp < 15.0f) {
                        RendererView._access$onVideoClicked(this.videoView);
                    }
                }
                break;
        }
        return true;
    }
}
