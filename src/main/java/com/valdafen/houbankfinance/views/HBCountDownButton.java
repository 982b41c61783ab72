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

    public HBCountDownButton(Button button) {
        this.button = button;
        handler = new CountDownHandler(HBCountDownButton.this);
    }

    public void start() {
        button.setTag(true);
        timer.schedule(new CountDownTimerTask(HBCountDownButton.this), 0, 1000);
    }

    public void destroy() {
        if(timer != null) {
            timer.cancel();
        }
    }
}
