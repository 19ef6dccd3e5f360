/*
 * Carries download events from any thread to the thread of this Handler's Looper. Each send method
 * packs its arguments into an Object array under a message code and posts it. handleMessage
 * unpacks the array and calls the matching on method, which subclasses override. The no-argument
 * constructor binds to the creating thread's Looper, so that thread needs one; the Looper
 * constructor lets callers choose the target thread.
 */
package app.download.callback;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.apache.http.Header;

public class DownloadHandler extends Handler {
    /**
     * Codes must stay distinct, since handleMessage switches on msg.what; a code with no case is
     * ignored.
     */
    public static final int MSG_START = 0;
    public static final int MSG_INTERRUPT = 1;
    public static final int MSG_PROGRESS = 2;
    public static final int MSG_SUCCESS = 3;
    public static final int MSG_FAILURE = 4;
    public static final int MSG_CANCEL = 5;
    public static final int MSG_FINISH = 6;
    public static final int MSG_SPEED = 7;

    public static final int MSG_SUCCESS_WITH_HEADERS = 8;

    public DownloadHandler() { super(); }
    public DownloadHandler(Looper looper) { super(looper); }
    
    public void onInterrupt(String fileName, Boolean isInterrupt) {
    	
    }
    
    public void onFailure(String fileName, String strMsg) {
    	
    }
    
    public void onCancel(String fileName) {
    }
    
    public void onProgress(String fileName, int bytesWritten, int totalSize) {
    	
    }
    
    public void onSpeed(int downloadSize, int totalTime, String downloadId, String fileName) {
    	
    }
    
    public void onStart() {
	
    }

    public void onFinish() {
    	
    }
    
    public void onSuccess(String fileName, String filePath) {
    	
    }

    public void onSuccessWithHeaders(String fileName, String filePath, Header[] headers) {
    	
    }
    
    /**
     * Whatever is passed as url is delivered to onInterrupt as its fileName argument.
     */
    public void sendInterrupt(String url, Boolean isInterrupt) {
    	sendMessage(obtainMessage(MSG_INTERRUPT, new Object[] { url, isInterrupt }));
    }
    
    public void sendFailure(String url, String strMsg) {
    	sendMessage(obtainMessage(MSG_FAILURE, new Object[] { 
    		url, strMsg }));
    }

    public void sendCancel(String url) {
    	sendMessage(obtainMessage(MSG_CANCEL, new Object[] { 
    		url }));
    }

    /**
     * The ints are boxed so they fit the Object array; handleMessage casts them back to Integer
     * and unboxes them.
     */
    public void sendProgress(String url, int bytesWritten, int totalSize) {
    	sendMessage(obtainMessage(MSG_PROGRESS, new Object[] { 
    		url, Integer.valueOf(bytesWritten), Integer.valueOf(totalSize) }));
    }

    public void sendSpeed(int downloadSize, int totalTime, String downloadId, String fileName) {
    	sendMessage(obtainMessage(MSG_SPEED, new Object[] { 
    		downloadSize, totalTime, downloadId, fileName }));
    }

    /**
     * Start and finish carry no payload, so handleMessage calls their callbacks without reading
     * msg.obj.
     */
    public void sendStart() {
    	sendMessage(obtainMessage(MSG_START, null));
    }

    public void sendFinish() {
    	sendMessage(obtainMessage(MSG_FINISH, null));
    }

    public void sendSuccess(String url, String path) {
    	sendMessage(obtainMessage(MSG_SUCCESS, new Object[] { url, path }));
    }

    public void sendSuccessWithHeaders(String url, String path, Header[] headers) {
    	sendMessage(obtainMessage(MSG_SUCCESS_WITH_HEADERS, new Object[] { url, path, headers }));
    }

    @Override
    public void handleMessage(Message msg) {
		// Each case reads the array in the same order its send method built it; changing one side
		// alone gives a ClassCastException on the looper thread.
		Object[] args = null;
		switch (msg.what) {
		case MSG_INTERRUPT:
			args = (Object[]) msg.obj;
			onInterrupt((String) args[0], (Boolean) args[1]);
			break;
		case MSG_FAILURE:
			args = (Object[]) msg.obj;
			onFailure((String) args[0], (String) args[1]);
			break;
		case MSG_CANCEL:
			args = (Object[]) msg.obj;
			onCancel((String) args[0]);
			break;
		case MSG_PROGRESS:
			args = (Object[]) msg.obj;
			onProgress((String) args[0], (Integer) args[1],
					(Integer) args[2]);
			break;
		case MSG_SPEED:
			args = (Object[]) msg.obj;
			onSpeed((Integer) args[0], (Integer) args[1],
					(String) args[2], (String) args[3]);
			break;
		case MSG_FINISH:
			onFinish();
			break;
		case MSG_SUCCESS:
			args = (Object[]) msg.obj;
			onSuccess((String) args[0], (String) args[1]);
			break;
		case MSG_SUCCESS_WITH_HEADERS:
			args = (Object[]) msg.obj;
			onSuccessWithHeaders((String) args[0], (String) args[1], (Header[]) args[2]);
			break;
		}
	}
}
