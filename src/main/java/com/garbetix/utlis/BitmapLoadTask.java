package com.garbetix.utlis;

import android.graphics.Bitmap;

/**
 * 线程池中下载图片的任务，下载完成后在主线程回调
 */
class BitmapLoadTask implements Runnable {
	final AsyncImageLoader loader;
	private final String url;
	private final boolean useCache;
	private final AsyncImageLoader.ImageLoadListener listener;

	BitmapLoadTask(AsyncImageLoader loader, String url, boolean useCache,
			AsyncImageLoader.ImageLoadListener listener) {
		this.loader = loader;
		this.url = url;
		this.useCache = useCache;
		this.listener = listener;
	}

	@Override
	public void run() {
		final Bitmap bitmap = AsyncImageLoader.imageCache.downloadBitmap(url, useCache);
		// 下载结束，允许再次请求该图片
		AsyncImageLoader.loadingUrls.remove(url);
		if (listener != null) {
			loader.handler.post(new Runnable() {
				@Override
				public void run() {
					listener.onImageLoaded(bitmap, url);
				}
			});
		}
	}
}
