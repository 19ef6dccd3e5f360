/*
 * Hands remote JSON data to an Android Handler through one process-wide instance. dispatch wraps
 * each object in a Message: data whose remote_data_type is dynamic_event travels as the JSONObject
 * itself under what 12310, and anything else travels as its JSON text under 12309.
 */
package app.diag.packet;

import android.os.Handler;
import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

public class EventDispatcher {

    private static EventDispatcher instance = null;

    private Handler handler;
    
    public static EventDispatcher getInstance() {
        if (instance == null) {
            synchronized (EventDispatcher.class) {
                if (instance == null) {
                    instance = new EventDispatcher();
                }
            }
        }
        return instance;
    }

    /**
     * 分发远程数据，需要根据类型来区分呈现方式
     * */
    public void dispatch(final JSONObject data) {
        Message message = Message.obtain();
        try{
            //区分是否为动态事件
            if(data.has("remote_data_type") && "dynamic_event".equals(data.getString("remote_data_type"))){
                message.what = 12310;
                message.obj = data;
            }else{
                message.what = 12309;
                message.obj = data.toString();
            }

        }catch (JSONException jsex){
            jsex.printStackTrace();
        }
        // With no handler set the message is dropped, so setHandler must run before data arrives;
        // a later setHandler redirects every following dispatch.
        if(null!=handler) {
            handler.sendMessage(message);
        }
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }
}
