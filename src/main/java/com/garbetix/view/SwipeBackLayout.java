/*
 * Lets the user close an activity by dragging its content rightward from near the left screen
 * edge. attachToActivity moves the window's first decor child into this layout and puts this
 * layout into the decor view. onInterceptTouchEvent claims a drag that starts within 100 px of the
 * left edge and goes right past the touch slop while staying vertically within it, and
 * onTouchEvent then scrolls the content with the finger. On release, a Scroller animates the
 * content either out, after which computeScroll finishes the activity, or back to rest.
 * dispatchDraw paints a shadow strip along the content's left edge.
 */
package com.garbetix.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Scroller;

import com.garbetix.R;

import java.util.LinkedList;
import java.util.List;

/**
 * 从左向右滑动关闭activity，通过该类的attachToActivity方法进行关联
 * 
 */
public class SwipeBackLayout extends FrameLayout {
    private static final String TAG = SwipeBackLayout.class.getSimpleName();

    public SwipeBackLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Minimum movement in pixels before a drag counts as horizontal or vertical.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
        shadowDrawable = getResources().getDrawable(R.drawable.shadow_left);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private Activity activity;
    private List<ViewPager> viewPagers = new LinkedList<ViewPager>();
    private View contentView;
    private boolean enableGesture = true;
    private int touchSlop;
    /**
     * downX and downY are raw screen coordinates from ACTION_DOWN, and lastX is the x of the
     * previous move event.
     */
    private int downX;
    private int lastX;
    private int downY;
    private boolean isSwiping;
    /**
     * Set in onLayout and 0 before the first layout. It decides both the release threshold and the
     * exit distance.
     */
    private int width;
    private Scroller scroller;
    /**
     * Set on release so that computeScroll finishes the activity only after the outward animation,
     * not after a scroll back.
     */
    private boolean isFinishing;
    private Drawable shadowDrawable;

    public void attachToActivity(Activity activity) {
        this.activity = activity;
        TypedArray a = activity.getTheme().obtainStyledAttributes(new int[] { android.R.attr.windowBackground });
        // 0 when the theme gives no background, and setBackgroundResource(0) then clears it.
        int background = a.getResourceId(0, 0);
        a.recycle();

        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        ViewGroup decorChild = (ViewGroup) decor.getChildAt(0);
        decorChild.setBackgroundResource(background);
        // The child must leave the decor view before addView, because a view with a parent cannot
        // be added elsewhere.
        decor.removeView(decorChild);
        this.addView(decorChild);
        // Called after addView, so the child's parent, and therefore contentView, is this layout
        // itself.
        this.setContentView(decorChild);
        decor.addView(this);
    }

    private void setContentView(View view) {
        contentView = (View) view.getParent();
    }

    public void setEnableGesture(boolean enable) {
        enableGesture = enable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (enableGesture == false) {
            return false;
        }

        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            downX = lastX = (int) event.getRawX();
            downY = (int) event.getRawY();
            break;
        case MotionEvent.ACTION_MOVE:
            int moveX = (int) event.getRawX();
            // Example with touchSlop 16: down at x=40, move to x=60 and y within 16 → 20 > 16, so
            // the drag is intercepted. The 100 is in raw pixels, not density-scaled.
            if (downX < 100 && moveX - downX > touchSlop &&
                    Math.abs((int) event.getRawY() - downY) < touchSlop) {
                return true;
            }

            break;
        case MotionEvent.ACTION_UP:
            break;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (enableGesture == false) {
            return false;
        }
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            break;
        case MotionEvent.ACTION_MOVE:
            int moveX = (int) event.getRawX();
            // moveDX is negative when the finger moves right. scrollBy with a negative dx lowers
            // scrollX, which shifts the content right. Example: lastX 50 → moveX 70 gives -20.
            int moveDX = lastX - moveX;
            lastX = moveX;
            if (downX < 100 && moveX - downX > touchSlop &&
                    Math.abs((int) event.getRawY() - downY) < touchSlop) {
                isSwiping = true;
            }
            // The content follows only while the finger stays right of where it went down.
            if (moveX - downX >= 0 && isSwiping) {
                contentView.scrollBy(moveDX, 0);
            }
            break;
        case MotionEvent.ACTION_UP:
            isSwiping = false;
            // Example: width 1080, threshold -540. A scrollX of -600 finishes; -300 scrolls back.
            if (contentView.getScrollX() <= -this.width / 2) {
                isFinishing = true;
                scrollOutAndFinish();
            } else {
                scrollBack(); // 恢复最初地位置
                isFinishing = false;
            }
            break;
        }
        // Consumes every event while the gesture is enabled.
        return true;
    }

    /** 获取当前 activity内所有的ViewPager，以便判断触发点是不是在ViewPager上 */
    private void findViewPagers(List<ViewPager> viewPagers, ViewGroup root) {
        int n = root.getChildCount();
        for (int i = 0; i < n; i++) {
            View child = root.getChildAt(i);
            if (child instanceof ViewPager) {
                viewPagers.add((ViewPager) child);
            } else if (child instanceof ViewGroup) {
                findViewPagers(viewPagers, (ViewGroup) child);
            }
        }
    }

    /** 判断触摸点是否在ViewPager上 */
    private ViewPager hitTestViewPager(List<ViewPager> viewPagers, MotionEvent event) {
        if (viewPagers == null || viewPagers.size() == 0) {
            return null;
        }
        Rect rect = new Rect();
        for (ViewPager pager : viewPagers) {
            // Returns the first pager whose hit rectangle contains the event point.
            pager.getHitRect(rect);
            if (rect.contains((int) event.getX(), (int) event.getY())) {
                return pager;
            }
        }
        return null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            this.width = getWidth();
            findViewPagers(viewPagers, this);
            Log.i(TAG, "ViewPager size = " + viewPagers.size());
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        if (shadowDrawable != null && contentView != null) {
            // The strip is one intrinsic width wide, ending at contentView's left. The canvas is
            // offset by the scroll, so the strip moves with the dragged content.
            int left = contentView.getLeft() - shadowDrawable.getIntrinsicWidth();
            int right = left + shadowDrawable.getIntrinsicWidth();
            int top = contentView.getTop();
            int bottom = contentView.getBottom();
            shadowDrawable.setBounds(left, top, right, bottom);
            shadowDrawable.draw(canvas);
        }
    }

    private void scrollOutAndFinish() {
        // Example: width 1080, scrollX -600 → dx 480, so the scroll moves by -479 over 480 ms and
        // stops at -1079. The duration in milliseconds equals the distance in pixels.
        int dx = this.width + contentView.getScrollX();
        scroller.startScroll(contentView.getScrollX(), 0, -dx + 1, 0, Math.abs(dx));
        postInvalidate();
    }

    private void scrollBack() {
    	int sx = contentView.getScrollX();
    	// Returns scrollX to 0, taking |sx| milliseconds.
    	scroller.startScroll(contentView.getScrollX(), 0, -sx, 0, Math.abs(sx));
        postInvalidate();
    }

    @Override
    public void computeScroll() {
        // The call that reaches the end still returns true and marks the scroller finished, so
        // finish() runs on that last frame.
        if (scroller.computeScrollOffset()) {
            contentView.scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
            if (scroller.isFinished() && isFinishing) {
                activity.finish();
            }
        }
    }
}
