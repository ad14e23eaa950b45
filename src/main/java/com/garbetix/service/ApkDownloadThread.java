package com.garbetix.service;

import android.os.Environment;
import android.text.TextUtils;

import com.garbetix.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

class ApkDownloadThread extends Thread
{
	final GHService service;
	private final String url;

	ApkDownloadThread(GHService service, String url){
		super();
		this.service = service;
		this.url = url;
	}
	@Override
	public void run()
	{
		// An empty or null URL does nothing: no request, no notification and no install.
		if (!TextUtils.isEmpty(url))
		{
			HttpClient httpclient = new DefaultHttpClient();  
	        HttpGet httpget = new HttpGet(this.url);
	        HttpResponse response=null;
	        try {
	            response = httpclient.execute(httpget);
	            HttpEntity entity = response.getEntity();
	            long length = entity.getContentLength();
	            InputStream is = entity.getContent();
	            FileOutputStream fileOutputStream=null;
	            if(is != null)
	            {
	                File file= new File(Environment.getExternalStorageDirectory(),"paperapp.apk");                                               
	                fileOutputStream=new FileOutputStream(file);
	                // Shown before the loop because the loop updates service.notification.
	                service.showNotification();
	                byte[] buf = new byte[1024];
	                int ch = -1;
	                int count = 0;
	                int i = 0;
	                while ((ch = is.read(buf)) != -1) {
	                    fileOutputStream.write(buf, 0, ch);
	                    count += ch;  
	                    // 进度每增加4%以上才刷新一次通知
	                    if (i != 0&&((int)(count * 100 / length))-4<=i)  
	                        continue;  
	                    // The first chunk always refreshes, and i then trails in steps of 4. With
	                    // i at 8, a chunk reaching 12% is skipped (12 - 4 <= 8), and one reaching
	                    // 13% refreshes and sets i to 12.
	                    i+=4;  
	                    service.notification.contentView.setProgressBar(R.id.pb, 100, (int)(count * 100 / length), false);  
	                    service.notification.contentView.setTextViewText(R.id.down_tv, (count * 100 / length)+"%");
					service.updateNotification();
	                    
	                }
	            }
	            fileOutputStream.flush();
	            if(fileOutputStream!=null)
	            {
	                fileOutputStream.close();
	            }
	            // Runs only after the file is closed, so the installer reads the whole file. Any
	            // exception above skips it.
	            service.postInstall();
	        } catch (ClientProtocolException e) {
	             e.printStackTrace();
	        } catch (IOException e) {
	             e.printStackTrace();
	        }
		}
	}
}
