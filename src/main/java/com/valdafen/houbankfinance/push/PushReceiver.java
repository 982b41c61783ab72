/*
 * Receives push broadcasts and acts on the integer "action" extra. For 10001 it parses the payload
 * bytes as JSON into a PushMessage, and only messages of type 1 become notifications that open
 * MainActivity with the message fields as extras. For 10002 it stores the delivered client id in
 * the static User.clientid. Any other action is ignored.
 */
package com.valdafen.houbankfinance.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.entity.PushMessage;
import com.valdafen.houbankfinance.ui.MainActivity;
import com.valdafen.houbankfinance.utils.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class PushReceiver extends BroadcastReceiver {
	public static final String TAG = "PushReceiver";
	public static final int NOTIFICATION_ID = 1;
	public static final int TYPE_ACTIVITY = 1;
	public static final String MSG_TITLE = "title";
	public static final String MSG_CONTENT = "content";
	public static final String MSG_SEND_TIME = "sendTime";
	public static final String MSG_PAGE_URL = "webUrl";
	public static final String MSG_TYPE = "type";
	
	public static final String PAYLOAD = "payload";
	public static final String CLIENT_ID = "clientid";
	
	/**
	 * The cast keeps only the low 32 bits of the time, so the starting id can be negative. It is
	 * static, so the count goes on across broadcasts for the life of the process.
	 */
	private static int sNextNotificationId = (int) System.currentTimeMillis();
	
	
	@Override
	public void onReceive(Context context, Intent intent) {
		
        Bundle bundle = intent.getExtras();
        Log.d(TAG, bundle.getInt("action")+"");
        switch (bundle.getInt("action")) {
            case 10001:
                // 获取透传数据
                byte[] payload = bundle.getByteArray(PAYLOAD);
                reset();
                PushMessage msg = parseMessage(payload);
                dispatchMessage(context, msg);
                break;
            case 10002:
                // 获取ClientID(CID)
                Log.d(TAG, bundle.getString(CLIENT_ID)+"");
                // Stored in a static field, so the value lasts only as long as the process.
                User.clientid = bundle.getString(CLIENT_ID);
                break;
            default:
                break;
        }
	}

	/**
	 * A null message (no payload, or bad JSON) and any type other than TYPE_ACTIVITY are dropped
	 * without a notification.
	 */
	private void dispatchMessage(Context context,PushMessage msg){
		if(msg != null){
			switch(msg.getType()){
				case TYPE_ACTIVITY:
					showNotification(context,msg);
					break;
			}
		}
	}
	

	private void reset(){
	}
	
	/**
	 * Decodes the bytes with the platform default charset. Missing keys come back as "" or 0; for
	 * example {"title":"A"} yields type 0, which dispatchMessage ignores.
	 */
	private PushMessage parseMessage(byte[] payload){
		if(payload != null){
			try{
				String payloadStr = new String(payload);
				Log.e(TAG,"push data:" + payloadStr);
				JSONObject jsonObject = new JSONObject(payloadStr);
				String title = jsonObject.optString(MSG_TITLE);
				String content = jsonObject.optString(MSG_CONTENT);
				String webUrl = jsonObject.optString(MSG_PAGE_URL);
				String date = jsonObject.optString(MSG_SEND_TIME);
				int type = jsonObject.optInt(MSG_TYPE);

				PushMessage pushMessage = new PushMessage(title,content,webUrl,date,type);
		
				return pushMessage;
			}catch(JSONException e){
				// A parse failure is only logged, and the method then returns null.
				Log.e(TAG, e.getMessage(), e);
			}
		}
		return null;
	}
	
	/**
	 * The Notification constructor and setLatestEventInfo are deprecated APIs, so their warnings
	 * are suppressed here.
	 */
	@SuppressWarnings("deprecation")
	private void showNotification(Context context,PushMessage msg){
		if(msg != null){
		    // 获取系统通知管理器
		    NotificationManager notificationManager = (NotificationManager) context.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
	
		    // 创建通知实例
		    Notification notification = new Notification(R.drawable.icon, 
		    		context.getString(R.string.app_name), System.currentTimeMillis());
		    // 点击通知后自动清除
		    notification.flags |= Notification.FLAG_AUTO_CANCEL;
		    notification.defaults = Notification.DEFAULT_SOUND;
		    // 实例化目标 Intent
			Intent intent = new Intent(context, MainActivity.class);
			intent.setAction(System.currentTimeMillis() + "");//随机设置一个独一无二的action，不让意图共享
		    // 为目标 intent 添加 content map
		    intent.putExtra(MSG_TITLE, msg.getTitle());
		    intent.putExtra(MSG_CONTENT, msg.getContent());
		    intent.putExtra(MSG_TYPE, msg.getType());
		    intent.putExtra(MSG_PAGE_URL, msg.getWebUrl());
		    intent.putExtra(MSG_SEND_TIME, msg.getDate());
		    // 实例化一个可以延迟启动的 Intent
		    PendingIntent pendingIntent = PendingIntent.getActivity(context,0,intent,PendingIntent.FLAG_UPDATE_CURRENT);
		    
		    notification.setLatestEventInfo(context, msg.getTitle(), msg.getContent(), pendingIntent);
		    
		    // 向系统状态栏中发出通知（在通知管理器中注册这条通知）
		    int notificationId = sNextNotificationId++; 
		    // The id starts from the current time and increases by one for each post, so each
		    // message gets its own notification.
		    notificationManager.notify(notificationId,notification);
		}
	}
}
