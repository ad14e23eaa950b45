// Stand-in for the pull-to-refresh library's com.refresh.pulltorefresh.PullToRefreshBase (the
// real library is not used here). A vertical LinearLayout holding the refreshable view (made by
// the subclass) between a header and a footer text. Dragging down at the top (or up at the
// bottom, as the Mode allows) past PULL_DISTANCE dp and letting go, or calling setRefreshing(),
// enters the refreshing state and calls the listener; onRefreshComplete() leaves it. Children
// declared inside it in a layout go into the refreshable view.
package com.refresh.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	public enum Mode {
		PULL_FROM_START, BOTH;

		boolean permitsPullFromStart() {
			return true;
		}

		boolean permitsPullFromEnd() {
			return this == BOTH;
		}
	}

	public interface OnRefreshListener<V extends View> {
		void onRefresh(PullToRefreshBase<V> refreshView);
	}

	public interface OnRefreshListener2<V extends View> {
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	private static final int PULL_DISTANCE = 60;

	private final T mRefreshableView;
	private final TextView mHeaderText;
	private final TextView mFooterText;
	private final int mTouchSlop;
	private final int mPullDistance;
	private boolean mInitialised;

	private Mode mMode = Mode.PULL_FROM_START;
	private OnRefreshListener<T> mOnRefreshListener;
	private OnRefreshListener2<T> mOnRefreshListener2;
	private boolean mRefreshing;

	private float mDownY;
	/** 1 while pulling from the start (down at the top), -1 from the end, 0 when not pulling. */
	private int mPullDirection;

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		mPullDistance = (int) (PULL_DISTANCE * context.getResources().getDisplayMetrics().density);

		mHeaderText = newStateText(context);
		mRefreshableView = createRefreshableView(context, attrs);
		// It is made from the layout's attributes too; its visibility follows this view's.
		mRefreshableView.setVisibility(VISIBLE);
		mFooterText = newStateText(context);
		super.addView(mHeaderText, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		super.addView(mRefreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		super.addView(mFooterText, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		mInitialised = true;
	}

	private static TextView newStateText(Context context) {
		TextView text = new TextView(context);
		text.setGravity(Gravity.CENTER);
		text.setPadding(0, 20, 0, 20);
		text.setVisibility(GONE);
		return text;
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	public final T getRefreshableView() {
		return mRefreshableView;
	}

	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		if (!mInitialised) {
			super.addView(child, index, params);
		} else {
			((ViewGroup) mRefreshableView).addView(child, index, params);
		}
	}

	public final void setMode(Mode mode) {
		mMode = mode;
	}

	public final void setOnRefreshListener(OnRefreshListener<T> listener) {
		mOnRefreshListener = listener;
		mOnRefreshListener2 = null;
	}

	public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
		mOnRefreshListener2 = listener;
		mOnRefreshListener = null;
	}

	/** Refreshes as a pull from the start would, unless already refreshing. */
	public final void setRefreshing() {
		if (!mRefreshing) {
			startRefreshing(1);
		}
	}

	public final void onRefreshComplete() {
		mRefreshing = false;
		mPullDirection = 0;
		mHeaderText.setVisibility(GONE);
		mFooterText.setVisibility(GONE);
	}

	private void startRefreshing(int direction) {
		mRefreshing = true;
		mPullDirection = 0;
		if (direction > 0) {
			mHeaderText.setText("正在刷新...");
			mHeaderText.setVisibility(VISIBLE);
		} else {
			mFooterText.setText("正在加载...");
			mFooterText.setVisibility(VISIBLE);
		}
		if (mOnRefreshListener != null) {
			mOnRefreshListener.onRefresh(this);
		} else if (mOnRefreshListener2 != null) {
			if (direction > 0) {
				mOnRefreshListener2.onPullDownToRefresh(this);
			} else {
				mOnRefreshListener2.onPullUpToRefresh(this);
			}
		}
	}

	private int pullDirectionFor(float dy) {
		if (dy > mTouchSlop && mMode.permitsPullFromStart() && !mRefreshableView.canScrollVertically(-1)) {
			return 1;
		}
		if (dy < -mTouchSlop && mMode.permitsPullFromEnd() && !mRefreshableView.canScrollVertically(1)) {
			return -1;
		}
		return 0;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (mRefreshing) {
			return false;
		}
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mDownY = event.getY();
			mPullDirection = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			mPullDirection = pullDirectionFor(event.getY() - mDownY);
			break;
		}
		return mPullDirection != 0;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (mRefreshing) {
			return false;
		}
		float dy = event.getY() - mDownY;
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mDownY = event.getY();
			mPullDirection = 0;
			return true;
		case MotionEvent.ACTION_MOVE:
			if (mPullDirection == 0) {
				mPullDirection = pullDirectionFor(dy);
			}
			if (mPullDirection > 0) {
				mHeaderText.setText(dy >= mPullDistance ? "松开刷新" : "下拉刷新");
				mHeaderText.setVisibility(VISIBLE);
			} else if (mPullDirection < 0) {
				mFooterText.setText(-dy >= mPullDistance ? "松开加载" : "上拉加载更多");
				mFooterText.setVisibility(VISIBLE);
			}
			return true;
		case MotionEvent.ACTION_UP:
			if (mPullDirection != 0 && dy * mPullDirection >= mPullDistance) {
				startRefreshing(mPullDirection);
			} else {
				onRefreshComplete();
			}
			return true;
		case MotionEvent.ACTION_CANCEL:
			onRefreshComplete();
			return true;
		}
		return super.onTouchEvent(event);
	}
}
