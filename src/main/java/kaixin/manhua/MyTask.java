/*
 * Downloads the text at one URL on a background thread and hands it to a Handler. doInBackground
 * reads the response body line by line into a StringBuffer, dropping line breaks. onPostExecute
 * then sends that buffer as message 0. An IOException sends -1 instead.
 */
package kaixin.manhua;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class MyTask extends AsyncTask<String, Integer, StringBuffer>{

	private StringBuffer sbHTML;
	private Handler mHandler;	
	
	public MyTask(Handler handler) {
		mHandler=handler;
		sbHTML=new StringBuffer();
	}
	
	@Override
	protected StringBuffer doInBackground(String... urls) {

		DefaultHttpClient httpClient = new DefaultHttpClient();
		// Only urls[0] is fetched, so an empty argument array throws here.
		HttpGet httpGet = new HttpGet(urls[0]);
		try {
			
		    HttpResponse httpResponse = httpClient.execute(httpGet);
		    BufferedReader br = new BufferedReader(new InputStreamReader(
		        httpResponse.getEntity().getContent()));
		    
    	    sbHTML=new StringBuffer();
    	    while (true) {
    	      String line = br.readLine();
    	      if (line == null)
    	        break;
    	      sbHTML.append(line);
    	    }
    	    br.close();

		} catch (IOException e) {
			// On failure the handler gets -1 and nothing is returned, so no message 0 follows.
			mHandler.sendEmptyMessage(-1);
			return null;
		} finally {
			// This runs after success and after failure, and releases the client's connections
			// before the method returns.
			httpClient.getConnectionManager().shutdown();
		}
		return sbHTML;
	}

	
	@Override
	protected void onPostExecute(StringBuffer sbHTML) {	
		// A null result means the download failed and -1 was already sent.
		if(sbHTML!=null){	
			Message msg=mHandler.obtainMessage();	
			msg.what=0;
			msg.obj=sbHTML;		
			mHandler.sendMessage(msg);
		}
		super.onPostExecute(sbHTML);
	}

}
