/*
 * Plays an animated GIF with android.graphics.Movie. A resource id from the XML attributes is
 * decoded on a background HandlerThread, and the result is posted back to the main thread through
 * setMovie. onMeasure shrinks the movie to fit the measure spec, onLayout centres it, and onDraw
 * picks the frame from elapsed uptime. While the view is not paused and visible, each draw
 * schedules the next one. The visibility callbacks keep the visible flag current so that drawing
 * loop stops when the view cannot be seen.
 */
package vallelio.app.cone.ui.utils.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;

import vallelio.app.cone.R;

import org.jetbrains.annotations.NotNull;

/**
 * @Description: gif播放
 */
public class GifMovieView extends View {

    public int screenWidth;
    public int screenHeight;

    public Movie movie;
    /**
     * Frame position in milliseconds; updateMovieTime keeps it within 0 to duration minus 1.
     */
    public int movieTime = 0;
    /**
     * Set in onMeasure and never above 1, since the movie is only ever shrunk.
     */
    public float scale;
    public int scaledHeight;
    public int scaledWidth;
    /**
     * Offsets are in view pixels; drawFrame divides them by scale because it draws on a scaled
     * canvas.
     */
    public float offsetX;
    public float offsetY;

    /**
     * A value of 0 means playback has not started; the first updateMovieTime stores the current
     * uptime here.
     */
    public long movieStartTime;

    // 是否暂停
    public volatile boolean paused = false;
    // 是否可见
    public boolean visible = true;

    // 在异步线程中解码资源，防止阻塞
    public Handler loaderHandler;
    // 加载资源的线程
    public HandlerThread loaderThread = new HandlerThread("load_resource");

    /**
     * Used when the movie reports a duration of 0, so the modulo in updateMovieTime never divides
     * by zero.
     */
    public static final int defaultDuration = 1000;

    public GifMovieView(Context context) {
        this(context, null);
    }

    public GifMovieView(Context context, AttributeSet attrs) {
        this(context, attrs, R.styleable.b);
    }

    public GifMovieView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs, defStyleAttr);
    }

    @SuppressLint("NewApi")
    public final void init(Context context, AttributeSet set, int defStyleAttr) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenHeight = dm.heightPixels;
        screenWidth = dm.widthPixels;

        // 使用软件绘制层（关闭硬件加速）
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        //获取属性值
        TypedArray typedArray = context.obtainStyledAttributes(set, R.styleable.c, defStyleAttr, R.style.d);
        // 存放播放的资源
        int resId = typedArray.getResourceId(R.styleable.d, -1);
        // 是否暂停
        paused = typedArray.getBoolean(R.styleable.e, false);
        typedArray.recycle();//不再使用，需要回收该资源占用的内存

        // getResourceId returns the -1 default when the attribute is absent; then the loader
        // thread is never started and loaderHandler stays null.
        if (resId != -1) {
            loaderThread.start();
            // getLooper waits until the just-started thread has prepared its looper, so the
            // handler is bound to the loader thread.
            loaderHandler = new Handler(loaderThread.getLooper()) {
                @Override
                public void handleMessage(@NonNull @NotNull Message msg) {
                    super.handleMessage(msg);
                    // 会阻塞！
                    final Movie _movie = Movie.decodeStream(getResources().openRawResource(msg.what));
                    // 执行完成后post到主线程
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            setMovie(_movie);
                            // Each view loads only one resource, so the loader thread is stopped
                            // once the decoded movie is handed over.
                            loaderThread.quitSafely();
                        }
                    });
                }
            };
            // The resource id travels as the message's what field, which handleMessage reads back.
            loaderHandler.sendEmptyMessage(resId);
        }
    }

    /**
     * Calculate the current position in the movie file to draw based on the current time.
     * <p>
     * 更新当前绘制位置时间
     */
    public final void updateMovieTime() {
        // Example: start at 1000 ms, now at 3500 ms, duration 1000 ms gives (3500 - 1000) % 1000 =
        // 500, so the GIF loops.
        long now = SystemClock.uptimeMillis();

        // We need to record the time because the first call to draw() doesn't
        // necessarily start at zero time. We want to start the movie at zero
        // so we need the difference between the current time and the time at
        // which we saw the first draw.
        if (movieStartTime == 0) {
            movieStartTime = now;
        }

        int gifDuration = movie.duration();
        if (gifDuration == 0) {
            gifDuration = defaultDuration;
        }

        movieTime = (int) ((now - movieStartTime) % gifDuration);
    }

    /**
     * The current movie being played.
     */
    public Movie getMovie() {
        return movie;
    }

    /**
     * Draws one frame of the currently playing GIF onto the provided canvas.
     */
    public final void drawFrame(Canvas canvas) {
        // Needs a non-null movie; onDraw checks this before calling. Example: offsetX 50 with
        // scale 0.5 is drawn at 100 canvas units, which the scale turns back into 50 pixels.
        movie.setTime(movieTime);
        canvas.save();
        canvas.scale(scale, scale);
        movie.draw(canvas, offsetX / scale, offsetY / scale);
        canvas.restore();
    }

    /**
     * Returns whether the animation is currently paused.
     */
    public boolean isPaused() {
        return this.paused;
    }

    @SuppressLint("NewApi")
    public final void invalidateIfVisible() {
        if (visible) {
            // 在下一动画帧重绘
            postInvalidateOnAnimation();
        }
    }


    @Override
    public void onDetachedFromWindow() {
        // HandlerThread.getLooper returns null for a thread that is not alive, so this skips a
        // loader that was never started or has already ended.
        if (loaderThread.getLooper() != null) {
            loaderThread.quitSafely();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Nothing is drawn until a movie is set. While paused, the frame at the current movieTime
        // is drawn again without scheduling another frame.
        if (movie != null) {
            if (!paused) {
                updateMovieTime();
                drawFrame(canvas);
                // called in chain to force another frame to be rendered.
                invalidateIfVisible();
            } else {
                drawFrame(canvas);
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // This calculates the correct offset for our image so that it is centered
        // in the composition.
        final int w = getWidth();
        final int h = getHeight();
        // Example: a view 300 wide showing a movie scaled to 200 gets offsetX (300 - 200) / 2 =
        // 50.
        offsetX = (w - scaledWidth) / 2.0f;
        offsetY = (h - scaledHeight) / 2.0f;

        visible = getVisibility() == View.VISIBLE;
    }

    /**
     * View在屏幕上的大小
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each axis ratio stays 1 when its spec is UNSPECIFIED or the movie already fits. The
        // larger ratio wins, so both sides fit and the aspect ratio is kept. Example: 400x100 in a
        // 200-wide limit gives scaleW 2, scale 0.5 and a size of 200x50.
        if (movie != null) {
            final int movieWidth = movie.width();
            final int movieHeight = movie.height();

            /*
             * 计算缩放比例
             */
            float scaleW = 1;
            float scaleH = 1;
            if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
                final int maximumWidth = MeasureSpec.getSize(widthMeasureSpec);
                if (movieWidth > maximumWidth) {
                    scaleW = (float) movieWidth / (float) maximumWidth;
                }
            }
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
                final int maximumHeight = MeasureSpec.getSize(heightMeasureSpec);
                if (movieHeight > maximumHeight) {
                    scaleH = (float) movieHeight / (float) maximumHeight;
                }
            }
            scale = 1.0f / Math.max(scaleW, scaleH);

            scaledWidth = (int) (movieWidth * scale);
            scaledHeight = (int) (movieHeight * scale);

            setMeasuredDimension(scaledWidth, scaledHeight);
        } else {
            setMeasuredDimension(getSuggestedMinimumWidth(), getSuggestedMinimumHeight());
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onScreenStateChanged(int screenState) {
        super.onScreenStateChanged(screenState);
        // A screen turned off stops the frame loop; turning it on restarts it through
        // invalidateIfVisible.
        visible = screenState == SCREEN_STATE_ON;
        invalidateIfVisible();
    }

    @SuppressLint("NewApi")
    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        visible = visibility == View.VISIBLE;
        invalidateIfVisible();
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        visible = visibility == View.VISIBLE;
        invalidateIfVisible();
    }

    /**
     * Sets the movie.
     */
    public void setMovie(Movie movie) {
        // requestLayout re-runs onMeasure and onLayout, so scale and offsets are recomputed for
        // the new movie; movieStartTime is left as it was.
        this.movie = movie;
        requestLayout();
    }

    /**
     * Sets the movie resource (by its resource id).
     */
    public void setMovieResource(int resourceId) {
        // Decodes on the calling thread and blocks it, unlike the background load in init.
        this.movie = Movie.decodeStream(getResources().openRawResource(resourceId));
        requestLayout();
    }

    /**
     * Sets the currently displayed time offset from the start of the GIF.
     */
    public void setMovieTime(int timeMillis) {
        // The value holds only while paused; otherwise the next onDraw replaces it through
        // updateMovieTime.
        movieTime = timeMillis;
        invalidate();
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
        // Pausing shows the first frame; resuming sets movieStartTime to the current uptime, so
        // playback starts again from time 0.
        movieTime = 0;
        if (!paused) {
            movieStartTime = SystemClock.uptimeMillis() - movieTime;
        }
        invalidate();
    }

    public void setMovieResource(Movie movie) {
        this.movie = movie;
        requestLayout();
    }
}
