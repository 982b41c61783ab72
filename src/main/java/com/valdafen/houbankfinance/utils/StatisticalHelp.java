/*
 * Wraps the StatService analytics SDK. init configures log sending, session timeout and app
 * channel, and the other static methods forward page, event and lifecycle calls to the SDK.
 */
package com.valdafen.houbankfinance.utils;

import android.content.Context;

import com.baidu.mobstat.SendStrategyEnum;
import com.baidu.mobstat.StatService;

public class StatisticalHelp {


	public static void init(Context context){
		//以下的一行代码  是初始化百度统计
		initStatService(context);
	}

	/**
	 * 第三方SDK初始化-百度统计
	 * @param mContext
	 */
	private static void initStatService(Context mContext) {
		StatService.setLogSenderDelayed(10);
		StatService.setSendLogStrategy(mContext, SendStrategyEnum.APP_START, 1, true); //应用启动时发送
		StatService.setSessionTimeOut(30);//设置session时间为30s
		// The channel comes from ConfigUntil.getMetaData for this context.
		StatService.setAppChannel(mContext, ConfigUntil.getMetaData(mContext),true);
	}


	/**
	 * Uses the context's simple class name as the event id, with an empty label. onEventEnd builds
	 * the id the same way, so both calls need the same context class for the start and end to
	 * pair.
	 */
	public static void onEventStart(Context context) {
		StatService.onEventStart(context,getSimpleClassName(context),"");
	}

	public static void onEventEnd(Context context) {
		StatService.onEventEnd(context,getSimpleClassName(context),"");
	}

	public static void onEventStart(Context context, String id, String label) {
		StatService.onEventStart(context,id,label);
	}

	public static void onEventEnd(Context context, String id, String label) {
		StatService.onEventEnd(context,id,label);
	}

	public static void onPageStart(Context context, String pageName) {
		StatService.onPageStart(context, pageName);
	}

	public static void onPageEnd(Context context, String pageName) {
		StatService.onPageEnd(context, pageName);
	}

	public static void onEvent(Context context, String s, String label,
							   int value) {
		StatService.onEvent(context,s,label,value);
	}

    /**
     * Cuts the fully qualified name after its last dot, e.g. "a.b.MainActivity" gives
     * "MainActivity". A name without dots is returned whole, since lastIndexOf gives -1, and a
     * null context gives "".
     */
    private static String getSimpleClassName(Context context){
        String className="";

        String simpleName ="";
        if(context!=null){
            className = context.getClass().getName();
            try{
                simpleName = className.substring(className.lastIndexOf(".")+1,className.length());
            }catch(Exception e){
                Log.e("StatisticalHelp", e.getMessage(), e);
            }
        }
        return simpleName;
    }
    public static void onPause(Context context) {
        StatService.onPause(context);
    }
    public static void onResume(Context context) {
        StatService.onResume(context);
    }
}
