/*
 * An ImageSlideshow that plays only while auto play is on, so setPaused(false) still pauses when
 * autoPlay is false. stop passes its flag on to release(boolean), and release() passes false.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

public class ImagePlayer extends ImageSlideshow {
    private boolean autoPlay;

    public ImagePlayer(Context context, ImageView imageView, ItemList frames, int width, int height) {
        super(context, imageView, frames, width, height);
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setPaused(boolean paused) {
        pause(paused || !autoPlay);
    }

    public void stop(boolean releaseViews) {
        release(releaseViews);
    }

    public void release() {
        release(false);
    }
}
