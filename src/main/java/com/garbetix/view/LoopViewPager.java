/*
 * A ViewPager that wraps any adapter in LoopPagerAdapterWrapper. It reads and sets real page
 * indexes while its superclass works with virtual ones. The constructors install a
 * LoopPageChangeListener through the superclass. setOnPageChangeListener only stores the caller's
 * listener, which that internal listener then calls with real positions. setAdapter must run
 * before setCurrentItem, because setCurrentItem uses the wrapper.
 */
package com.garbetix.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 实现无限轮播的过程
 * */
public class LoopViewPager extends ViewPager {
    private static final boolean DEBUG = false;

    private boolean boundaryCaching = false;
    /*Loop适配器*/
    LoopPagerAdapterWrapper adapter;
    /*OnPageChangeListener的接口（得到不同的Page和回调任意的时间）*/
    ViewPager.OnPageChangeListener userPageListener;
    /*内部翻页监听，换算成真实位置后转发给userPageListener*/
    private ViewPager.OnPageChangeListener internalListener = new LoopPageChangeListener(this);

    /*构造方法*/
    public LoopViewPager(Context context) {
        super(context);
        initLoop();
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLoop();
    }

    /*返回前一个位置，小于0时加上总数回绕*/
    public static int getPreviousIndex(int curIndex, int realIndex) {
        // realIndex is the page count. Example: cur 0 with 5 pages gives -1 + 5 = 4; cur 3 gives 2
        // % 5 = 2.
        return (curIndex - 1) >= 0 ? (curIndex - 1) % realIndex : (curIndex - 1) + realIndex;
    }

    /*设置是否缓存边界页*/
    public void setBoundaryCaching(boolean boundaryCaching) {
        // The flag is kept so an adapter set later also gets it (see setAdapter).
        this.boundaryCaching = boundaryCaching;
        if (adapter != null) {
            adapter.setBoundaryCaching(boundaryCaching);
        }
    }

    /*用循环包装类包装传入的适配器*/
    @Override
    public void setAdapter(PagerAdapter adapter) {
        this.adapter = new LoopPagerAdapterWrapper(adapter);
        this.adapter.setBoundaryCaching(boundaryCaching);
        super.setAdapter(this.adapter);
        // Starts on real page 0, which is virtual page 1.
        setCurrentItem(0, false);
    }

    /*返回被包装的原适配器*/
    @Override
    public PagerAdapter getAdapter() {
        // Returns null when no adapter has been set.
        return adapter != null ? adapter.getRealAdapter() : adapter;
    }

    /*安全机制：无论是adapter/item等为空先进性判断，然后将实际处理进行返回，这样程序不会崩溃*/
    @Override
    public int getCurrentItem() {
        return adapter != null ? adapter.toRealPosition(super.getCurrentItem()) : 0;
    }

    /*返回包装后适配器中的虚拟位置*/
    int getVirtualCurrentItem() {
        return super.getCurrentItem();
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // Real to virtual is +1. LoopPageChangeListener counts on this when it passes real
        // positions back here.
        item = adapter.toVirtualPosition(item);
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        // Compared against the real current page. If they are equal, no scroll is started.
        if (getCurrentItem() != item) {
            setCurrentItem(item, true);
        }
    }

    /*接口上的方法集合*/
    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        userPageListener = listener;
    }

    /*ViewPager参数设置*/
    private void initLoop() {
        // Calls the superclass setter, because this class's own override would only store the
        // listener in userPageListener.
        super.setOnPageChangeListener(internalListener);
    }

    /*页面切换回调接口*/
    public interface OnPageChangedListener {
        void onPageChanged(int curIndex);
    }
}
