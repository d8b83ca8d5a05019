/*
 * Plays a sequence of asset images in an ImageView, decoding each frame on one background thread
 * and showing it on the thread whose Looper built the object. start() shows the first frame at
 * once on the caller's thread. pause(false) clears queued messages and submits a SlideshowTask,
 * which decodes the next frame and sends it to SlideshowHandler after the previous frame's delay.
 * The handler shows the frame and submits the next task, so the frames loop. pendingTasks pairs
 * each task with its Future so pause and release can stop both, and release tears everything down
 * so scheduleTask submits nothing more.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

public class ImageSlideshow {
    private static final String LOG_TAG = StringDecoder.decode("", "");

    /**
     * A single thread decodes frames one at a time in submission order; release shuts it down and
     * nulls it, which turns scheduleTask into a no-op.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Index of the next frame to load, written both by start on the caller's thread and by tasks
     * on the executor thread, hence volatile.
     */
    private volatile int frameIndex = 0;
    private final int height;
    private final int width;
    private volatile Context context;
    private ImageView imageView;
    private ConcurrentHashMap<SlideshowTask, Future<?>> pendingTasks = new ConcurrentHashMap<SlideshowTask, Future<?>>();
    private Handler handler;
    private ItemList frameSource;
    private String imageKey = "";
    /**
     * When true, loadBitmap downsamples each frame toward width by height.
     */
    private boolean previewMode;

    /**
     * The handler binds to the calling thread's Looper, so this must be built on a thread that has
     * one; showBitmap then runs there when a frame arrives.
     */
    public ImageSlideshow(Context ctx, ImageView imageView, ItemList itemList, int width, int height) {
        this.context = ctx;
        this.imageView = imageView;
        this.frameSource = itemList;
        this.width = width;
        this.height = height;
        handler = new SlideshowHandler(Looper.myLooper());
        this.imageKey = "";
    }

    /**
     * Clearing a task's flag makes a task already decoding drop its frame, and cancelling its
     * Future stops a queued task from starting; tasks that finished have already removed
     * themselves.
     */
    private void cancelPendingTasks() {
        if (pendingTasks != null) {
            for (Map.Entry<SlideshowTask, Future<?>> entry : pendingTasks.entrySet()) {
                SlideshowTask task = entry.getKey();
                task.cancel();
                entry.getValue().cancel(true);
            }
            pendingTasks.clear();
        }
    }

    /**
     * Returns null when release has cleared the context or when decoding fails; every failure is
     * caught and logged, so callers only ever see a bitmap or null.
     */
    private Bitmap loadBitmap(String filePath) {
        Bitmap result = null;
        String errorMessage = "";
        try {
            if (context != null) {
                InputStream inpf = context.getAssets().open(filePath);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 1;
                if (previewMode) {
                    // a preview decodes its frames at the size it was asked for, or just above it
                    BitmapFactory.Options bounds = new BitmapFactory.Options();
                    bounds.inJustDecodeBounds = true;
                    try (InputStream in = context.getAssets().open(filePath)) {
                        BitmapFactory.decodeStream(in, null, bounds);
                    }
                    // Doubles the sample size while the halved image still covers the target; e.g.
                    // 800x600 to 200x150 goes 1 to 2 to 4, then stops because 800/8 is below 200,
                    // giving a 200x150 decode. Math.max keeps a zero target from doubling forever.
                    while (bounds.outWidth / (options.inSampleSize * 2) >= Math.max(width, 1) && bounds.outHeight / (options.inSampleSize * 2) >= Math.max(height, 1)) {
                        options.inSampleSize *= 2;
                    }
                }
                result = BitmapFactory.decodeStream(new WrappedInputStream(inpf), null, options);
                inpf.close();
            }
        } catch (OutOfMemoryError err) {
            err.printStackTrace();
            errorMessage = StringDecoder.decode("", "") + err.getClass() + " " + err.getMessage();
            AnalyticsLogger.logError(context, StringDecoder.decode("", ""), StringDecoder.decode("", "") + err.getClass() + " " + err.getMessage());
            Logger.getInstance().log(context, StringDecoder.decode("", ""));
        } catch (IOException ioErr) {
            ioErr.printStackTrace();
            errorMessage = StringDecoder.decode("", "") + ioErr.getClass() + " " + ioErr.getMessage();
            AnalyticsLogger.logError(context, StringDecoder.decode("", ""), StringDecoder.decode("", "") + ioErr.getClass() + " " + ioErr.getMessage());
            Logger.getInstance().log(context, StringDecoder.decode("", ""));
        } catch (Exception e) {
            errorMessage = StringDecoder.decode("", "") + e.getClass() + " " + e.getMessage();
            e.printStackTrace();
            AnalyticsLogger.logError(context, StringDecoder.decode("", ""), StringDecoder.decode("", "") + e.getClass() + " " + e.getMessage());
            Logger.getInstance().log(context, StringDecoder.decode("", ""));
        }
        // Also reports a null result from a decode that returned nothing without throwing.
        if (result == null) {
            AnalyticsLogger.logError(context, StringDecoder.decode("", ""), errorMessage);
            Logger.getInstance().log(context, errorMessage);
        }
        return result;
    }

    private void scheduleTask() {
        if (executor != null && !executor.isShutdown()) {
            SlideshowTask task = new SlideshowTask();
            Future<?> future = executor.submit(task);
            pendingTasks.put(task, future);
        }
    }

    /**
     * Detaches the current bitmap before recycling it so the view never draws a recycled bitmap;
     * showBitmap(null) just clears the view and frees the old frame. The casts expect the view's
     * drawable to be a BitmapDrawable.
     */
    private void showBitmap(Bitmap bitmap) {
        if (imageView != null) {
            Bitmap oldBitmap = null;
            if (imageView.getDrawable() != null && ((BitmapDrawable) imageView.getDrawable()).getBitmap() != null && !((BitmapDrawable) imageView.getDrawable())
                    .getBitmap().isRecycled()) {
                oldBitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
                imageView.setImageBitmap(null);
            }
            // A bitmap that BitmapValidator.isValid rejects, including null, leaves the view
            // empty.
            if (BitmapValidator.isValid(bitmap)) {
                imageView.setImageBitmap(bitmap);
            }
            if (oldBitmap != null && !oldBitmap.isRecycled()) {
                oldBitmap.recycle();
            }
        }
    }

    /**
     * Only shows frame 0 and moves the index to 1; it schedules nothing, and the timed loop starts
     * with pause(false). A failure such as an empty list is swallowed, and the index still
     * advances.
     */
    public void start() {
        frameIndex = 0;
        try {
            Bitmap bitmap = loadBitmap(frameSource.getItem(frameIndex).getAssetPath());
            showBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        frameIndex = frameIndex + 1;
    }

    public void setPreviewMode(boolean previewMode) {
        this.previewMode = previewMode;
    }

    public void setFrameSource(ItemList frameSource) {
        this.frameSource = frameSource;
    }

    /**
     * With isRelease false this restarts the loop: queued frames and running tasks are dropped and
     * a fresh task continues from frameIndex.
     */
    public void pause(boolean isRelease) {
        Log.v(LOG_TAG, StringDecoder.decode("", "") + isRelease);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        cancelPendingTasks();
        if (!isRelease) {
            scheduleTask();
        }
    }

    public void stop() {
        release(true);
    }

    /**
     * pause(true) first stops new work; nulling the handler makes a running task skip posting, and
     * a null context makes loadBitmap return null. With isReleaseViews, every child of the view's
     * parent is removed, not just this view. The final cancel clears tasks added meanwhile.
     */
    public void release(boolean isReleaseViews) {
        Log.v(LOG_TAG, StringDecoder.decode("", ""));
        pause(true);
        if (handler != null) {
            handler.removeMessages(0);
            handler = null;
        }
        if (executor != null && !executor.isShutdown()) {
            executor.shutdownNow();
            executor = null;
        }
        synchronized (this) {
            context = null;
        }
        Log.v(LOG_TAG, StringDecoder.decode("", ""));
        showBitmap(null);
        if (isReleaseViews && imageView != null && imageView.getParent() != null) {
            try {
                ((ViewGroup) imageView.getParent()).removeAllViews();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        imageView = null;
        cancelPendingTasks();
    }

    /**
     * frameSource stays null here, so setFrameSource must be called before start or pause(false).
     */
    public ImageSlideshow(Context ctx, ImageView imageView, int width, int height, String imageKey) {
        this.context = ctx;
        this.imageView = imageView;
        this.width = width;
        this.height = height;
        this.handler = new ImageSlideshow.SlideshowHandler(Looper.myLooper());
        this.imageKey = imageKey;
    }

    /**
     * One step of the loop: load the frame at frameIndex and post it, timed by the frame before
     * it.
     */
    private class SlideshowTask implements Runnable {
        private AtomicBoolean running = new AtomicBoolean(true);

        public void cancel() {
            running.set(false);
        }

        @Override
        public void run() {
            if (this.running.get()) {
                // Wraps to the first frame once the index passes the end.
                if (ImageSlideshow.this.frameIndex >= ImageSlideshow.this.frameSource.getCount()) {
                    ImageSlideshow.this.frameIndex = 0;
                }

                // A source that is not multiple posts nothing, so no next task is scheduled and
                // the loop ends after start's single frame.
                if (ImageSlideshow.this.frameSource.isMultiple()) {
                    Handler handler = ImageSlideshow.this.handler;
                    if (handler != null) {
                        Bitmap bitmap = ImageSlideshow.this.loadBitmap(ImageSlideshow.this.frameSource.getItem(ImageSlideshow.this.frameIndex).getAssetPath());
                        // a task cancelled while it loaded posts no frame
                        if (!this.running.get()) {
                            return;
                        }
                        // With 3 frames, loading frame 0 waits item 2's delay, and loading frame 2
                        // waits item 1's.
                        Message msg = Message.obtain();
                        msg.what = 0;
                        msg.obj = bitmap;
                        // delay of the frame shown before this one
                        handler.sendMessageDelayed(msg,
                                ImageSlideshow.this.frameSource.getItem((ImageSlideshow.this.frameIndex == 0 ? ImageSlideshow.this.frameSource.getCount() : ImageSlideshow.this.frameIndex) - 1).getDelay());
                        ImageSlideshow.this.frameIndex++;
                    }
                }

                // Removing itself keeps pendingTasks to tasks that have not finished.
                ImageSlideshow.this.pendingTasks.remove(this);
            }

        }
    }

    /**
     * Runs on the Looper thread; message 0 carries a decoded frame, possibly null, which is shown
     * before the next task is submitted, so the next decode begins only after this frame appears.
     */
    private class SlideshowHandler extends Handler {
        SlideshowHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    Bitmap bitmap = (Bitmap) msg.obj;
                    ImageSlideshow.this.showBitmap(bitmap);
                    ImageSlideshow.this.scheduleTask();
                    break;
                default:
                    super.handleMessage(msg);
            }

        }
    }
}
