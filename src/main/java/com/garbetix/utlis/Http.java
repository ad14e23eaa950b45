package com.garbetix.utlis;

/**
 * GET请求，返回服务器数据
 */
public class Http {
    /**
     * The same as HttpUtil.download: the whole body for HTTP 200, otherwise null.
     */
    public static byte[] getData(String path) {
        return HttpUtil.download(path);
    }
}
