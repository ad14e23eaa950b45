/*
 * Static HTTP helpers. download performs a blocking GET and returns the whole body as bytes.
 * postAsync sends an xUtils POST whose reply is handled only by StringResponseCallback.
 */
package com.garbetix.utlis;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class HttpUtil {
    public static byte[] download(final String path){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        HttpURLConnection conn = null;
        try{
            URL url = new URL(path);
            conn = (HttpURLConnection)url.openConnection();
            conn.setRequestMethod("GET");
            conn.setDoOutput(true);
            conn.setDoInput(true);

            conn.connect();

            int code = conn.getResponseCode();

            // Only a 200 response is read; any other code, a bad URL or an I/O error returns null,
            // so callers must check for null.
            if(code == HttpURLConnection.HTTP_OK){
                InputStream in = conn.getInputStream();
                // 每次最多读取6KB
                byte[] buf = new byte[1024 * 6];
                int n = -1;
                // read returns -1 at end of stream; each pass copies only the n bytes actually
                // read, at most 6144.
                while((n = in.read(buf)) != -1){
                    baos.write(buf, 0, n);
                    baos.flush();
                }
                baos.close();
                return baos.toByteArray();
            }
        }catch(MalformedURLException me){
            me.printStackTrace();
        }catch(IOException ioe){
            ioe.printStackTrace();
        }finally{
            // Runs on every path, including after the return above, so the connection is released
            // each time.
            if (conn != null) {
                conn.disconnect();
            }
        }
        return null;
    }

    public static void postAsync(RequestParams params,String comUrl){
        HttpUtils http = new HttpUtils();

        //传参到服务器-------网路连接模式
        http.send(HttpRequest.HttpMethod.POST,comUrl,params, new StringResponseCallback());
    }
}
