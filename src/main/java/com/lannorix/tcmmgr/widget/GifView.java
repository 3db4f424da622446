/*
 * Plays a Movie, decoded from a raw resource or set by the caller, scaled to the view's width and
 * centred. While not paused, each onDraw picks a frame from elapsed uptime, draws it and posts
 * another draw on the next animation frame as long as the visible flag is set, so playback is a
 * self-repeating redraw loop. Visibility, window and screen callbacks update that flag and restart
 * the loop when it turns true. When paused, onDraw draws the current frame and schedules nothing.
 */
package com.lannorix.tcmmgr.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.lannorix.tcmmgr.R;

/**
 * 用于显示gif的View
 */
public class GifView extends View {

    /** 默认的播放位置及动画无时长时使用的时长,100ms */
    private static final int DEFAULT_DURATION = 100;

    private Movie movie;
    /**
     * Factor from movie pixels to view pixels, set in onMeasure and applied in drawFrame.
     */
    private float scale;
    private int movieWidth, movieHeight;
    /**
     * Frame position in milliseconds handed to Movie.setTime.
     */
    private int movieTime = DEFAULT_DURATION;
    private float movieLeft, movieTop;
    /**
     * Uptime at which position 0 was shown; 0 means playback has not started yet.
     */
    private long movieStart;

    private int resourceId;

    /** 是否显示 */
    private boolean visible = true;
    /** 当前是否停止 */
    private volatile boolean paused = false;

    @Override
    protected void onDraw(Canvas canvas) {
        if (movie == null) {
            // couldn't load the movie, don't bother trying
            return;
        }
        if (!paused) {
            updateFrameTime();
            drawFrame(canvas);
            // Posts the next frame only while visible, so a hidden view stops the loop until a
            // visibility callback restarts it.
            invalidateIfVisible();
        } else {
            drawFrame(canvas);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Offsets that centre the scaled movie in the view.
        movieLeft = (getWidth() - movieWidth) / 2F;
        movieTop = (getHeight() - movieHeight) / 2F;
        visible = getVisibility() == View.VISIBLE;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (movie != null) {
            int w = movie.width();
            int h = movie.height();
            // Only the size of the width spec is used, whatever its mode, and the height follows
            // the movie's aspect ratio: a 200 x 100 movie in 600 px gives scale 3 and height 300.
            int desiredWidth = MeasureSpec.getSize(widthMeasureSpec);
            float scaleW = (float) w / desiredWidth;
            scale = 1f / scaleW;
            movieWidth = desiredWidth;
            movieHeight = (int) (h * scale);
            setMeasuredDimension(movieWidth, movieHeight);
        } else {
            setMeasuredDimension(getSuggestedMinimumWidth(),
                    getSuggestedMinimumHeight());
        }
    }

    @Override
    public void onScreenStateChanged(int screenState) {
        super.onScreenStateChanged(screenState);
        visible = screenState == SCREEN_STATE_ON;
        invalidateIfVisible();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        visible = visibility == View.VISIBLE;
        invalidateIfVisible();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        visible = visibility == View.VISIBLE;
        invalidateIfVisible();
    }

    /**
     * 读取属性文件
     *
     * @param context 上下文
     * @param attrs 属性集合
     * @param defStyle 默认样式
     */
    private void initFromAttributes(Context context, AttributeSet attrs, int defStyle) {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.GifView, defStyle, R.style.Widget_GifView);
        // Without a resource the id stays -1, no movie is decoded and onDraw draws nothing; index
        // 1 can start the view paused.
        resourceId = a.getResourceId(0, -1);
        paused = a.getBoolean(1, false);
        a.recycle();
        if (resourceId != -1) {
            movie = Movie.decodeStream(getResources().openRawResource(resourceId));
        }
    }

    /**
     * <p>
     * Calculate current position for {@link Movie#setTime(int)}
     * </p>
     * <p>
     * The position is the time elapsed since {@code movieStart}, looped over
     * the duration of the movie ({@link #DEFAULT_DURATION} if the movie has none).
     * </p>
     */
    private void updateFrameTime() {
        long time = SystemClock.uptimeMillis();
        if (movieStart == 0) { // first time
            movieStart = time;
        }
        int dur = movie.duration();
        if (dur == 0) {
            dur = DEFAULT_DURATION;
        }
        // Loops over the duration: with 1000 ms and 2500 ms elapsed the frame is at 500 ms; a
        // movie reporting 0 loops over 100 ms.
        movieTime = (int) ((time - movieStart) % dur);
    }

    public boolean isPaused() {
        return paused;
    }

    private void drawFrame(Canvas canvas) {
        movie.setTime(movieTime);
        // The canvas is scaled around the drawing, so the view offsets are divided by scale to
        // land at movieLeft and movieTop after scaling.
        canvas.save();
        canvas.scale(scale, scale);
        movie.draw(canvas, movieLeft / scale, movieTop / scale);
        canvas.restore();
    }

    public Movie getMovie() {
        return movie;
    }

    private void invalidateIfVisible() {
        if (visible) {
            postInvalidateOnAnimation();
        }
    }

    /**
     * Requests a new measure so scale and size follow the new movie.
     */
    public void setMovie(Movie movie) {
        this.movie = movie;
        requestLayout();
    }

    public void setMovieResource(int movieResourceId) {
        this.resourceId = movieResourceId;
        // Decodes at once on the calling thread, then behaves like setMovie.
        movie = Movie.decodeStream(getResources().openRawResource(this.resourceId));
        requestLayout();
    }

    public void setMovieTime(int time) {
        // While playing, the next onDraw recomputes movieTime from the clock, so this value holds
        // only while paused.
        movieTime = time;
        invalidate();
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
        if (!paused) {
            // Backdates movieStart by the current position so playback resumes from the paused
            // frame instead of jumping ahead.
            movieStart = SystemClock.uptimeMillis() - movieTime;
        }
        invalidate();
    }

    public GifView(Context context) {
        this(context, null);
    }

    public GifView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GifView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initFromAttributes(context, attrs, defStyle);
    }
}
