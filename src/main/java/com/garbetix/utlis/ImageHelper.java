package com.garbetix.utlis;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.garbetix.R;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 图片加载管理类
 */
public class ImageHelper {

	/**
	 * Built lazily on first use and then shared by every call.
	 */
	private static DisplayImageOptions cachedDisplayOptions = null;
	private static DisplayImageOptions uncachedDisplayOptions = null;
	private static FadeInDisplayListener fadeListener = new FadeInDisplayListener();

	public static void displayImage(String URL, ImageView imageview) {
		ImageLoader.getInstance().displayImage(URL, imageview);
	}

    public static void displayImage(String URL, ImageView imageview, DisplayImageOptions options) {
        ImageLoader.getInstance().displayImage(URL, imageview, options);
    }

	public static void displayImageNoCache(String URL, ImageView imageview) {
		initCachedOptions(); // 初始化
		ImageLoader.getInstance().displayImage(URL, imageview, cachedDisplayOptions, fadeListener);
	}

	public static void displayImageUncachedFade(String URL, ImageView imageview) {
		initUncachedOptions(); // 初始化
		ImageLoader.getInstance().displayImage(URL, imageview, uncachedDisplayOptions, fadeListener);
	}

	/**
	 * Both option sets use one placeholder in all three slots and RGB_565, which has no alpha.
	 * They differ only in the two boolean flags.
	 */
	private static void initCachedOptions() {
		if (cachedDisplayOptions == null)
			cachedDisplayOptions = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.imagemanager_loading).showImageForEmptyUri(R.drawable.imagemanager_loading)
					.showImageOnFail(R.drawable.imagemanager_loading)
					.cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	private static void initUncachedOptions() {
		if (uncachedDisplayOptions == null)
			uncachedDisplayOptions = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.imagemanager_loading).showImageForEmptyUri(R.drawable.imagemanager_loading)
					.showImageOnFail(R.drawable.imagemanager_loading)
					.cacheInMemory(false).cacheOnDisk(false)
					.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	public static void displayCachedImage(String url, ImageView imageview) {
		initCachedOptions();
		ImageHelper.displayImage(url, imageview, cachedDisplayOptions);
	}

	/**
	 * Same options and result as displayCachedImage; displayCachedImage3 and displayCachedImage4
	 * are likewise identical.
	 */
	public static void displayCachedImage2(String url, ImageView imageview){
		initCachedOptions();
		ImageHelper.displayImage(url, imageview, cachedDisplayOptions);;
	}

	public static void displayCachedImage3(String url, ImageView imageview) {
		initCachedOptions();
		ImageHelper.displayImage(url, imageview, cachedDisplayOptions);
	}

	public static void displayCachedImage4(String url, ImageView imageview) {
		initCachedOptions();
		ImageHelper.displayImage(url, imageview, cachedDisplayOptions);
	}

	/**
	 * 图片显示动画
	 */
	private static class FadeInDisplayListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {

		/**
		 * Static, so a URI is animated only on its first successful display in the process,
		 * whichever view shows it. The list is never trimmed.
		 */
		private static final List<String> loadedUrls = Collections.synchronizedList(new LinkedList<String>());

		public FadeInDisplayListener() {
			super();
		}

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			// A failed load does not record the URI, so a later success still gets the animation.
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				boolean firstDisplay = !loadedUrls.contains(imageUri);
				if (firstDisplay) {
					com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer.animate(imageView, 500);
					loadedUrls.add(imageUri);
				}
			}
		}
	}


}
