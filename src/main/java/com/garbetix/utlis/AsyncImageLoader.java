package com.garbetix.utlis;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncImageLoader {
	/**
	 * Static. While a URL is in this set, every loader drops new requests for it, and their
	 * listener is never called.
	 */
	static HashSet<String> loadingUrls = new HashSet<String>();// 用于动态存取当前已存在的下载路径，避免重复下载

	private static Map<String, SoftReference<Bitmap>> memoryCache = new HashMap<String, SoftReference<Bitmap>>();
	static ImageCache imageCache = new ImageCache(memoryCache); // 图片缓存
	Handler handler = new Handler();

	/**
	 * 限制并发的线程数
	 */
	private static ExecutorService executor;

	/**
	 * Shared by all instances. It is replaced with a new 3-thread pool only when missing or shut
	 * down.
	 */
	public static void ensureExecutor() {
		if (executor == null || executor.isShutdown() || executor.isTerminated()) {
			executor = Executors.newFixedThreadPool(3);
		}
	}

	public AsyncImageLoader(Context context){
		ensureExecutor();
		// imageCache is static, so the most recently constructed loader sets the cache directory
		// for all of them.
		setCacheDirectory(context.getCacheDir().getAbsolutePath());
	}

	public void setDiskCacheEnabled(boolean enabled) {
		imageCache.setDiskCacheEnabled(enabled);
	}

	public void setCacheDirectory(String cacheDir) {
		imageCache.setCacheDir(cacheDir);
	}

	/**
	 * 图片加载完毕的接口，用于回调更新UI
	 */
	public interface ImageLoadListener {
		public void onImageLoaded(Bitmap bitmap, String URL);
	}

	public void loadImage(String URL, ImageLoadListener imageloadListener){
		loadImage(URL, true, imageloadListener);
	}

	/**
	 * 根据URL加载图片
	 * 如果缓存中存在直接回调，缓存中不存在则交给线程池加载
	 * @param imageloadListener 该对象需要实现回调接口
	 */
	public void loadImage(String URL, boolean useCache, ImageLoadListener imageloadListener) {
		if(loadingUrls.contains(URL)) {
			Log.i("AsyncImageLoader", "###该图片正在下载，不能重复下载！");
		} else {
			Bitmap bitmap = imageCache.getBitmap(URL);
			if(bitmap!=null){
				if(imageloadListener!=null){
					// A cache hit calls back synchronously on the caller's thread.
					imageloadListener.onImageLoaded(bitmap, URL);
				}
			} else {
				// Added before submitting, so a second request made during the download is
				// dropped.
				loadingUrls.add(URL);
				/** 用线程池来限制线程数目 */
				executor.submit(new BitmapLoadTask(this, URL, useCache, imageloadListener));
			}
		}
	}

	/**
	 * 预加载，不设置回调，并不显示到ImageView中
	 */
	public void preload(String URL){
		// With a null listener the image only ends up in the cache.
		loadImage(URL, null);
	}

}
