/*
 * Wraps a PagerAdapter so the ViewPager sees n+2 pages. Virtual 0 shows the last real page,
 * virtual n+1 shows the first, and virtual 1..n map to real 0..n-1. toRealPosition does this
 * mapping. instantiateItem and destroyItem use it unless the delegate is a fragment adapter, and
 * the other lifecycle calls go straight to the delegate. With boundary caching on, pages destroyed
 * at virtual 1 or n are kept and returned by the next instantiateItem at that position, so the
 * delegate is not asked again. notifyDataSetChanged drops everything held in the cache.
 */
package com.garbetix.view;

import android.os.Parcelable;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * 这是一个滑动页面的包装类
 * */
class LoopPagerAdapterWrapper extends PagerAdapter {
    /*
    * 适配器包装类，原适配器数量为n+2个，第1个前面多一个拷贝，最后一个后面多一个拷贝
    * */

    /*被包装的原适配器*/
    private PagerAdapter delegate;

    /*边界缓存开关及CachedItem缓存*/
    private boolean boundaryCaching;
    /**
     * Keyed by virtual position. destroyItem adds an entry, and instantiateItem takes it out when
     * it is reused.
     */
    private SparseArray<CachedItem> boundaryCache = new SparseArray<CachedItem>();

    /*构造方法*/
    LoopPagerAdapterWrapper(PagerAdapter adapter) {
        //得到了原适配器
        this.delegate = adapter;
    }

    /*设置boundaryCaching方法*/
    void setBoundaryCaching(boolean flag) {
        boundaryCaching = flag;
    }

    /*Notify viewPagerAdapter when DataSet changed*/
    @Override
    public void notifyDataSetChanged() {
        // The cache is replaced before the pager is told, so pages built from the old data cannot
        // come back out of it.
        boundaryCache = new SparseArray<CachedItem>();
        super.notifyDataSetChanged();
    }

    /*返回真实的位置下标，这是自定义的函数*/
    int toRealPosition(int position) {
        int realCount = getRealCount();
        // With an empty delegate every position maps to 0.
        if (realCount == 0) {
            return 0;
        }
        // Java's % keeps the sign, so -1 is fixed below. With 3 real pages: virtual 0 gives -1,
        // then 2; virtual 4 gives 3 % 3 = 0; virtual 2 gives 1.
        int realPosition = (position - 1) % realCount;
        if (realPosition < 0)
            realPosition += realCount;
        return realPosition;
    }

    /*因为比原来多了一个页面，所以返回虚拟位置*/
    public int toVirtualPosition(int position) {
        // Only the inverse for real 0..n-1. It lands on the inner pages and never on the end
        // copies.
        return position + 1;
    }

    /*返回第一个页面位置*/
    private int getFirstPosition() {
        return 1;
    }

    /*返回最后一个页面位置*/
    private int getLastPosition() {
        // Equals n, the virtual index of the last real page.
        return getFirstPosition() + getRealCount() - 1;
    }

    @Override
    public int getCount() {
        //if the pager is infinite loop, pager size is actual size + 2.
        return delegate.getCount() + 2;
    }

    /*都是代理，仅仅用到原来适配器数量和原适配器方法*/
    public int getRealCount() {
        return delegate.getCount();
    }

    public PagerAdapter getRealAdapter() {
        return delegate;
    }

    /*第一个和最后一个设置为原先页面的最后一个，第一个*/
    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        int realPosition = position;
        // Positions are converted only when the delegate is neither FragmentPagerAdapter nor FragmentStatePagerAdapter. Otherwise the
        // virtual position is passed through unchanged.
        if (!(delegate instanceof FragmentPagerAdapter) && !(delegate instanceof FragmentStatePagerAdapter)) {
            realPosition = toRealPosition(position);
        }

        if (boundaryCaching) {
            // A cached object is looked up by virtual position and removed on use, so it is
            // returned at most once.
            CachedItem item = boundaryCache.get(position);
            if (item != null) {
                boundaryCache.remove(position);
                return item.item;
            }
        }
        return delegate.instantiateItem(container, realPosition);
    }

    /*开启边界缓存时把边界页存入缓存，否则交给原适配器处理*/
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        int virtualFirst = getFirstPosition();
        int virtualLast = getLastPosition();
        int realPosition = position;
        if (!(delegate instanceof FragmentPagerAdapter) && !(delegate instanceof FragmentStatePagerAdapter)) {
            realPosition = toRealPosition(position);
        }

        // With caching on, pages at virtual 1 and n go into the cache instead of being forwarded
        // to delegate.destroyItem.
        if (boundaryCaching && (position == virtualFirst || position == virtualLast)) {
            boundaryCache.put(position, new CachedItem(container, realPosition, object));
        } else {
            delegate.destroyItem(container, realPosition, object);
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {

        delegate.finishUpdate(container);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {

        return delegate.isViewFromObject(view, object);
    }

    @Override
    public void restoreState(Parcelable bundle, ClassLoader classLoader) {
        delegate.restoreState(bundle, classLoader);
    }

    @Override
    public Parcelable saveState() {
        return delegate.saveState();
    }

    @Override
    public void startUpdate(ViewGroup container) {
        delegate.startUpdate(container);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Unlike destroyItem(container, position, object), the position here is forwarded without
        // conversion.
        delegate.setPrimaryItem(container, position, object);
    }

    /*定义缓冲内部类*/
    static class CachedItem {
        /**
         * Filled by destroyItem: the container, the delegate position and the page object handed
         * back later.
         */
        ViewGroup container;
        int position;
        Object item;

        public CachedItem(ViewGroup container, int position, Object object) {
            this.container = container;
            this.position = position;
            this.item = object;
        }
    }
}
