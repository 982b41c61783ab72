/*
 * Animates a TextView's number from zero up to a target value. A java.util.Timer fires
 * CountUpTimerTask every 50 ms and CountUpHandler handles the view side, and both read and advance
 * this object's state through the static accessors. Call start to begin, and call destroy to stop
 * the timer.
 */
package com.valdafen.houbankfinance.utils;

import android.os.Handler;
import android.widget.TextView;

import java.util.Timer;

import unnamed.CountUpHandler;
import unnamed.CountUpTimerTask;

/**
 * TextView数字渐次上去
 */
public class TextViewCountUp {
	/**
	 * Delay values in milliseconds that callers can pass to start.
	 */
	public static final int Default_DELAY = 100;
	public static final int IMMEDIATELY = 0;
	private Timer timer;
	private TextView textView;
	private int count = 0;
	private int endValue = 0;
	private Handler handler;
	public TextViewCountUp(TextView textView ,String countValue){
		if(timer==null){
			try {
				// Input that is not an integer, or is null, falls back to 0, and start then
				// schedules nothing.
				endValue= Integer.parseInt(countValue);
			} catch (Exception e) {
				endValue = 0;
			}
			timer = new Timer();
		}
		if(handler==null){
			this.textView = textView;
			handler = new CountUpHandler(this);
		}
	}
	
	/**
	 * A cancelled Timer rejects new tasks, so start must not be called after destroy.
	 */
	public void start(int delay){
		if(count!=0)
			count = 0;
		// Only positive targets animate; for example "0" or "-5" leaves the text as it is.
		if(endValue>0)
			timer.schedule(new CountUpTimerTask(this),delay , 50);
	}
	public void destroy(){
		if(timer!=null)
			timer.cancel();
	}

	/**
	 * These static accessors forward to private members so CountUpHandler and CountUpTimerTask can
	 * reach them.
	 */
	public static Handler getHandler(TextViewCountUp countUp) {
		return countUp.handler;
	}

	public static int getCount(TextViewCountUp countUp) {
		return countUp.count;
	}

	public static int getEndValue(TextViewCountUp countUp) {
		return countUp.endValue;
	}

	public static TextView getTextView(TextViewCountUp countUp) {
		return countUp.textView;
	}

	public static Timer getTimer(TextViewCountUp countUp) {
		return countUp.timer;
	}

	public static void nextCount(TextViewCountUp countUp) {
		countUp.count++;
	}
}
