/*
 * Holds process-wide state for the app: a static reference to the one Application object, a shared
 * contacts list, the activity last registered as current, and user and login data kept in a
 * PrefsStore. onCreate sets the static instance, initialises the image loader singleton with
 * library defaults, and then creates the store. Preference accessors depend on that store, so they
 * work only after onCreate has run.
 */
package com.garbetix.application;

import android.app.Activity;
import android.app.Application;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.garbetix.bean.UserBean;
import com.garbetix.contacts.ContactBean;
import com.garbetix.utlis.PrefsStore;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application {
    public static int refCount = 0;
    /**
     * The same list object is kept for the app's lifetime and setContacts refills it in place, so
     * a reference taken from getContacts sees later updates.
     */
    public List<ContactBean> contacts = new ArrayList<>();
    public Activity currentActivity = null;
    private PrefsStore prefs;// preference store
    private static MyApplication instance;

    @Override
    public void onCreate() {
        // Assigned first so that getInstance returns this object to any code that runs during the
        // rest of onCreate.
        instance = this;
        super.onCreate();

        initImageLoader();

        prefs = new PrefsStore(this);
    }

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * 设置当前Activity
     *
     * @param currentActivity
     */
    public void setCurrentActivity(Activity currentActivity) {
        this.currentActivity = currentActivity;
    }

    /**
     * 关闭当前Activity
     */
    public void finishCurrentActivity() {
        // The null check and the reset below make a second call do nothing rather than finish the
        // same activity twice.
        if (currentActivity != null) {
            currentActivity.finish();
            currentActivity = null;
        }
    }

    /**
     * 设置联系人列表
     * @param contacts
     */
    public void setContacts(List<ContactBean> contacts) {
        // Clearing first means a null argument leaves the list empty before addAll throws.
        this.contacts.clear();
        this.contacts.addAll(contacts);
    }

    /**
     * 获取联系人列表
     * @return contacts
     */
    public List<ContactBean> getContacts() {
        return contacts;
    }

    /**
     * 设置用户
     * @param user
     */
    public void setUser(UserBean user) {
        prefs.saveUser(user);
    }

    /**
     * 获取用户
     * @return
     */
    public UserBean getUserBean() {
        return prefs.getUser();
    }

    /**
     * 设置是否登陆
     * @param isLoggedIn
     */
    public void setLoggedIn(Boolean isLoggedIn) {
        prefs.setLoggedIn(isLoggedIn);
    }

    /**
     * 获取是否登陆
     * @return
     */
    public Boolean isLoggedIn() {
        return prefs.isLoggedIn();
    }

    /**
     * 设置用户名密码
     * @param username
     * @param password
     */
    public void setCredentials(String username, String password) {
        // Username and password are stored through saveLocation and read back by getUsername,
        // getToken and getPassword via getCity, getLatitude and getLongitude, so both sides must
        // change together.
        prefs.saveLocation(username, password);
    }

    /**
     * 获取用户名
     * @return
     */
    public String getUsername() {
        return prefs.getCity();
    }

    public String getToken() {
        return prefs.getLatitude();
    }

    /**
     * 获取密码
     * @return
     */
    public String getPassword() {
        return prefs.getLongitude();
    }

    public void initImageLoader() {
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
    }

    public void initImageLoaderWithConfig() {
        // Newest queued requests load first (LIFO), weakly held bitmaps can be reclaimed by the
        // garbage collector, and disk cache names are MD5 hashes, limited to 10 files.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
                .threadPriority(3)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .memoryCache(new WeakMemoryCache())
                .writeDebugLogs()
                .diskCacheFileCount(10)
                .diskCacheSize(100)
                .build();
        ImageLoader.getInstance().init(config);
    }
}
