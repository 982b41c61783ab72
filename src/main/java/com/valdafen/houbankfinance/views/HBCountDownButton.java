/*
 * Drives a 60-second countdown on a Button. A java.util.Timer runs CountDownTimerTask once a
 * second, and CountDownHandler handles the button side. Both reach the countdown value, button and
 * timer only through the static accessors.
 */
package com.valdafen.houbankfinance.views;

import android.os.Handler;
import android.widget.Button;

import java.util.Timer;

import unnamed.CountDownHandler;
import unnamed.CountDownTimerTask;

/**
 * 
 *  Button倒计时复用组件
 *  组件使用方法：
 *  public HBCountDownButton cdButton = new HBCountDownButton((Button) findViewById(R.id.button));
 *  销毁时调用 cdButton.destroy();
 *  调用按钮计时 cdButton.start();
 */
public class HBCountDownButton {
    private int countdown = 60;
    private Timer timer = new Timer();
    private Handler handler;
    private Button button;

    // 供计时 Handler 和 TimerTask 访问
    public static int getCountdown(HBCountDownButton b) {
        return b.countdown;
    }

    public static void setCountdown(HBCountDownButton b, int countdown) {
        b.countdown = countdown;
    }

    public static int decrementCountdown(HBCountDownButton b) {
        // Post-decrement: returns the value before the decrement, so 60 is returned and the field
        // becomes 59.
        return b.countdown--;
    }

    public static Button getButton(HBCountDownButton b) {
        return b.button;
    }

    public static Timer getTimer(HBCountDownButton b) {
        return b.timer;
    }

    /**
     * Lets the helpers install a fresh Timer, since a cancelled one rejects new tasks.
     */
    public static void setTimer(HBCountDownButton b, Timer timer) {
        b.timer = timer;
    }

    public static Handler getHandler(HBCountDownButton b) {
        return b.handler;
    }

    public HBCountDownButton(Button button) {
        this.button = button;
        // The handler binds to the constructing thread's looper, which is normally the UI thread.
        handler = new CountDownHandler(HBCountDownButton.this);
    }

    public void start() {
        // The button is tagged true while counting, so other code can check that state.
        button.setTag(true);
        // The first tick runs immediately, then one runs every 1000 ms.
        timer.schedule(new CountDownTimerTask(HBCountDownButton.this), 0, 1000);
    }

    public void destroy() {
        if(timer != null) {
            timer.cancel();
        }
    }
}
