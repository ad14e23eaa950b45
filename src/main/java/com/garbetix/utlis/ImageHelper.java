package com.garbetix.utlis;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.b.a.b.c_2;
import com.b.a.b.d_2;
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
	private static c_2 cachedDisplayOptions = null;
	private static c_2 uncachedDisplayOptions = null;
	private static FadeInDisplayListener fadeListener;

	public static void displayImage(String URL, ImageView imageview) {
		d_2.a().a(URL, imageview);
	}

    public static void displayImage(String URL, ImageView imageview, c_2 options) {
        d_2.a().a(URL, imageview, options);
    }

	public static void displayImageNoCache(String URL, ImageView imageview) {
		initCachedOptions(); // 初始化
		d_2.a().a(URL, imageview, cachedDisplayOptions, fadeListener);
	}

	public static void displayImageUncachedFade(String URL, ImageView imageview) {
		initUncachedOptions(); // 初始化
		d_2.a().a(URL, imageview, uncachedDisplayOptions, fadeListener);
	}

	/**
	 * Both option sets use one placeholder in all three slots and RGB_565, which has no alpha.
	 * They differ only in the two boolean flags.
	 */
	private static void initCachedOptions() {
		if (cachedDisplayOptions == null)
			cachedDisplayOptions = new c_2.a_2()
					.b(R.drawable.imagemanager_loading).c(R.drawable.imagemanager_loading)
					.d(R.drawable.imagemanager_loading)
					.b(true).c(true).a(Bitmap.Config.RGB_565).d();
	}

	private static void initUncachedOptions() {
		if (uncachedDisplayOptions == null)
			uncachedDisplayOptions = new c_2.a_2()
					.b(R.drawable.imagemanager_loading).c(R.drawable.imagemanager_loading)
					.d(R.drawable.imagemanager_loading)
					.b(false).c(false)
					.a(Bitmap.Config.RGB_565).d();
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
	private static class FadeInDisplayListener extends com.b.a.b.f.d {

		/**
		 * Static, so a URI is animated only on its first successful display in the process,
		 * whichever view shows it. The list is never trimmed.
		 */
		private static final List<String> loadedUrls = Collections.synchronizedList(new LinkedList<String>());

		public FadeInDisplayListener() {
			super();
		}

		@Override
		public void a(String imageUri, View view, Bitmap loadedImage) {
			// A failed load does not record the URI, so a later success still gets the animation.
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				boolean firstDisplay = !loadedUrls.contains(imageUri);
				if (firstDisplay) {
					com.b.a.b.c.b_2.a(imageView, 500);
					loadedUrls.add(imageUri);
				}
			}
		}
	}


}
