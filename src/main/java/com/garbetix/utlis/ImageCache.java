package com.garbetix.utlis;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

/**
 * A memory cache of soft references, optionally backed by PNG files named by the MD5 of the URL.
 * Disk use is off until enabled.
 */
public class ImageCache {

	private String cacheDir;
	private boolean diskCacheEnabled = false;
	private Map<String, SoftReference<Bitmap>> memoryCache;

	public ImageCache(Map<String, SoftReference<Bitmap>> memoryCache) {
		this.memoryCache = memoryCache;
	}
	
	/**
	 * 是否启动磁盘缓存
	 */
	public void setDiskCacheEnabled (boolean diskCacheEnabled) {
		this.diskCacheEnabled = diskCacheEnabled;
	}
	
	/**
	 * 设置磁盘图片缓存目录
	 */
	public void setCacheDir (String cacheDir) {
		this.cacheDir = cacheDir;
	}
	
	/**
	 * 下载图片文件并返回bitmap
	 */
	public Bitmap downloadBitmap(String URL, boolean useCache){
		Bitmap bitmap = null;
		HttpURLConnection conn = null;
		InputStream is = null;
		try {
			URL url = new URL(URL);
			conn = (HttpURLConnection)url.openConnection();
			is = conn.getInputStream();
			bitmap = BitmapFactory.decodeStream(is);
			
			if(useCache){
				// 加入内存缓存
				memoryCache.put(URL, new SoftReference<Bitmap>(bitmap));

				// 加入磁盘缓存
				if(diskCacheEnabled && bitmap != null){
					// Uses the same naming as loadBitmapFromDisk, so files written here are found
					// there.
					String name = md5Hex(URL);
					String filename = this.cacheDir+"/"+name;
					FileOutputStream outStream = new FileOutputStream(filename);
					try {
						// PNG is lossless, so the quality argument of 100 has no effect.
						bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
					} finally {
						outStream.close();
					}
				}
			}
			return bitmap;
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (conn != null) {
				conn.disconnect();
			}
		}
		return null;
	}

	/**
	 * 从缓存中获取图片
	 */
	public Bitmap getBitmap(String URL){
		Bitmap bitmap = null; 
		// 这里使用软引用，非强制引用，能够更好的将内存空间让给较为重要的程序
		if(memoryCache.containsKey(URL)){
			synchronized (memoryCache) {
				SoftReference<Bitmap> ref = memoryCache.get(URL);
				if(ref!=null){
					bitmap = ref.get();
					if (bitmap != null) {
						return bitmap;
					}
				}
			}
		}
		
		// 内存中不存在，则从磁盘中加载
		if (this.diskCacheEnabled) {
			bitmap = loadBitmapFromDisk(URL);
			if (bitmap != null) {
				// 加入内存缓存
				memoryCache.put(URL, new SoftReference<Bitmap>(bitmap));
			}
		}
		
		return bitmap;
	}

	private Bitmap loadBitmapFromDisk(String URL) {
		Bitmap bitmap = null;
		String name = md5Hex(URL);
		// A null name means hashing failed, and the disk is skipped. A missing file yields null.
		if (name != null) {
			String filename = this.cacheDir+"/"+name;
			FileInputStream in = null;
			try {
				in = new FileInputStream(filename);
				bitmap = BitmapFactory.decodeStream(in);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} finally {
				if (in != null) {
					try {
						in.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return bitmap;
	}
	
	
	/**
	 * Returns 32 lowercase hex digits, or null if MD5 or UTF-8 is unavailable.
	 */
	static String md5Hex (String URL) {
		MessageDigest digest = null;
		try {
			digest = MessageDigest.getInstance("MD5");
			digest.reset();
			digest.update(URL.getBytes("UTF-8"));
		}
		catch (NoSuchAlgorithmException e) {
			System.out.println("NoSuchAlgorithmException caught!");
			return null;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return null;
		}
		byte[] md5hash = digest.digest();
		StringBuffer hex = new StringBuffer();
		for (int i = 0; i < md5hash.length; i++) {
			// Pads to two digits, keeping the name length fixed. For example, byte 0x0A gives "0a"
			// instead of "a".
			if ((0xFF & md5hash[i]) < 0x10) {
				hex.append("0" + Integer.toHexString((0xFF & md5hash[i])));
			}
			else {
				hex.append(Integer.toHexString(0xFF & md5hash[i]));
			}
		}
		return hex.toString();
	}
	

}
