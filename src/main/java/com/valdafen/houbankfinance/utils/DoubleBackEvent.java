package com.valdafen.houbankfinance.utils;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.valdafen.houbankfinance.R;

import unnamed.DoubleBackHandler;

/**
 * 双击返回退出: the first back press only shows a hint; a second one within two seconds counts.
 * Made on the main thread, where its handler runs.
 */
public class DoubleBackEvent {

    /**
     * How long the second press may wait, in ms.
     */
    private static final long INTERVAL = 2000;

    /**
     * 1 while a first press waits for the second, else 0. DoubleBackHandler resets it.
     */
    private int flag = 0;

    private Handler handler = new DoubleBackHandler(this);

    public static void setFlag(DoubleBackEvent event, int flag) {
        event.flag = flag;
    }

    /**
     * True for the second press within two seconds of the first; a first press shows the hint and
     * returns false.
     */
    public boolean isDoubleBackPressed(Context context) {
        if (flag == 1) {
            handler.removeMessages(1);
            flag = 0;
            return true;
        }
        flag = 1;
        Toast.makeText(context, R.string.exit_valdafen, Toast.LENGTH_SHORT).show();
        handler.sendEmptyMessageDelayed(1, INTERVAL);
        return false;
    }
}
