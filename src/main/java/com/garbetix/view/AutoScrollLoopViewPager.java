/*
 * Pages a LoopViewPager automatically on a timer and pauses while the user touches it. A Handler
 * message triggers each step: it moves one page, then schedules the next message after the
 * configured interval, so paging repeats until stopAutoScroll removes the pending message.
 * Touch-down during auto-scrolling pauses the loop, and the matching touch-up restarts it. When
 * the view is built, reflection swaps ViewPager's internal scroller for a SpeedScroller that
 * controls page-change speed. initLoop or startAutoScrollFrom must be called to begin paging.
 */
package com.garbetix.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;

import java.lang.reflect.Field;

/**
 * ViewPager自动循环滚动控件
 * 
 */
@SuppressLint("ClickableViewAccessibility")
public class AutoScrollLoopViewPager extends LoopViewPager {

	/**
	 * 默认滚动时间间隔
	 */
	public static final int DEFAULT_INTERVAL = 3000;

	/**
	 * 向左循环滚动
	 */
	public static final int DIRECTION_LEFT = 0;

	/**
	 * 向右循环滚动
	 */
	public static final int DIRECTION_RIGHT = 1;
	/**
	 * Delay in milliseconds between steps. It is also used for the first step after initLoop.
	 */
	private long interval = DEFAULT_INTERVAL;
	/**
	 * Any value other than DIRECTION_LEFT moves forward.
	 */
	private int direction = DIRECTION_RIGHT;
	private boolean stopScrollWhenTouch = true;
	/**
	 * 是否正在自动滚动
	 */
	private boolean isAutoScrolling = false;
	/**
	 * Set on touch-down while auto scrolling. The next ACTION_UP clears it and restarts the loop.
	 */
	private boolean pausedByTouch = false;
	/**
	 * touchX holds the x of the latest touch event, and downX the x of the last ACTION_DOWN.
	 */
	private float touchX = 0f, downX = 0f;

	public static final int SCROLL_WHAT = 0;
	private Handler handler;
	private SpeedScroller scroller;

	public AutoScrollLoopViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		initHandler();
	}

	public AutoScrollLoopViewPager(Context context) {
		super(context);
		initHandler();
	}

	private void initHandler() {
		// A no-argument Handler binds to the Looper of the thread running the constructor, so
		// scroll steps run on that thread.
		handler = new ScrollHandler();
		initScroller();
	}

	/**
	 * 初始化循环滚动
	 */
	public void initLoop() {
		isAutoScrolling = true;
		postScrollDelayed(interval);
	}

	/**
	 * 开始自动滚动
	 * 
	 * @param delayMills
	 *            开始自动滚动的延迟时间
	 */
	public void startAutoScrollFrom(int delayMills) {
		isAutoScrolling = true;
		postScrollDelayed(delayMills);
	}

	/**
	 * 停止自动滚动
	 */
	public void stopAutoScroll() {
		// Clearing the flag means a later touch-down no longer pauses the loop, so touches cannot
		// restart paging that was stopped here.
		isAutoScrolling = false;
		handler.removeMessages(SCROLL_WHAT);
	}

	/**
	 * Relies on initScroller having assigned scroller.
	 */
	public void setScrollDurationFactor(double scrollFactor) {
		scroller.setDurationScale(scrollFactor);
	}

	/**
	 * 延迟触发ViewPager滚动
	 * 
	 * @param delayMills
	 *            时间
	 */
	private void postScrollDelayed(long delayMills) {
		// Removing first keeps at most one pending step, so repeated start calls do not speed up
		// paging.
		handler.removeMessages(SCROLL_WHAT);
		handler.sendEmptyMessageDelayed(SCROLL_WHAT, delayMills);
	}

	/**
	 * 初始化ViewPage滚动速度控制器
	 */
	private void initScroller() {
		// Replaces ViewPager's field "mScroller" with a SpeedScroller built on the interpolator read from
		// static field "sInterpolator", with duration scale 2. Any failure is printed, and the pager keeps its
		// own scroller.
		try {
			Field mFieldScroller;
			mFieldScroller = ViewPager.class.getDeclaredField("mScroller");
			mFieldScroller.setAccessible(true);
			Field interpolatorField;
			interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
			interpolatorField.setAccessible(true);
			// 使用动画进行滚动,速度先快后慢
			scroller = new SpeedScroller(getContext(),
					(Interpolator) interpolatorField.get(null));
			scroller.setDurationScale(2);
			mFieldScroller.set(this, scroller);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 循环滚动到下一个视图
	 */
	public void scrollToNext() {

		PagerAdapter adapter = this.getAdapter();
		int currentItem = this.getCurrentItem();
		int totalCount;
		// No adapter, or fewer than two pages, means there is nowhere to loop to.
		if (adapter == null || (totalCount = adapter.getCount()) <= 1) {
			return;
		}

		// Every branch below ends up passing nextItem. For example, moving right from page 4 of 5
		// gives 5, and moving left from page 0 gives -1; these out-of-range positions go to
		// LoopViewPager's setCurrentItem.
		int nextItem = (direction == DIRECTION_LEFT) ? --currentItem
				: ++currentItem;
		if (nextItem < 0) {
			setCurrentItem(-1, true);
		} else if (nextItem == totalCount) {
			setCurrentItem(totalCount, true);
		} else {
			setCurrentItem(nextItem, true);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (stopScrollWhenTouch) {
			if ((ev.getAction() == MotionEvent.ACTION_DOWN) && isAutoScrolling) {
				// pausedByTouch records that this touch did the pausing, so only its ACTION_UP
				// resumes the loop.
				pausedByTouch = true;
				stopAutoScroll();
			} else if (ev.getAction() == MotionEvent.ACTION_UP && pausedByTouch) {
				pausedByTouch = false;
				// Resuming waits a full interval before the next step.
				initLoop();
			}
		}
		touchX = ev.getX();
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downX = touchX;
		}
		int currentItem = getCurrentItem();
		PagerAdapter adapter = getAdapter();
		int pagerCount = adapter == null ? 0 : adapter.getCount();
		if (pagerCount > 1) {
			// On the first page, dragging right (touchX past downX) requests position -1. On the
			// last page, dragging left requests pagerCount. This is checked on every event, moves
			// included.
			if ((currentItem == 0) && (downX < touchX)) {
				setCurrentItem(-1, true);
			} else if (currentItem == pagerCount - 1 && (downX > touchX)) {
				setCurrentItem(pagerCount, true);
			}
		}
		// Keeps the parent from taking over the drag. The view must be attached, or getParent() is
		// null.
		getParent().requestDisallowInterceptTouchEvent(true);
		return super.onTouchEvent(ev);
	}

	/**
	 * 实现自动滚动效果的Handler
	 * 
	 */
	@SuppressLint("HandlerLeak")
	private class ScrollHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case SCROLL_WHAT:
				// The step comes before the repost, so paging continues until stopAutoScroll
				// removes the queued message.
				scrollToNext();
				postScrollDelayed(interval);
				break;

			default:
				break;
			}
		}
	}

	/**
	 * 获取滚动的时间间隔
	 */
	public long getInterval() {
		return interval;
	}

	/**
	 * 设置滚动的时间间隔,单位:毫秒
	 */
	public void setInterval(long interval) {
		this.interval = interval;
	}

	/**
	 * 获取滚动循环方向
	 */
	public int getDirection() {
		// Normalises any unknown stored value to DIRECTION_RIGHT.
		return (direction == DIRECTION_LEFT) ? DIRECTION_LEFT : DIRECTION_RIGHT;
	}

	/**
	 * 设置滚动循环方向
	 */
	public void setDirection(int direction) {
		this.direction = direction;
	}

	/**
	 * 触摸之后停止自动滚动，离开后继续自动滚动
	 */
	public boolean isStopScrollWhenTouch() {
		return stopScrollWhenTouch;
	}

	/**
	 * 触摸之后停止自动滚动，离开后继续自动滚动
	 * 
	 * @param stopScrollWhenTouch
	 */
	public void setStopScrollWhenTouch(boolean stopScrollWhenTouch) {
		this.stopScrollWhenTouch = stopScrollWhenTouch;
	}
}
