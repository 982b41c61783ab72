/*
 * Hooks for reporting update progress, failure, and an update's start and end.
 */
package com.valdafen.houbankfinance.ui;

public interface HBUpdateDialog$UpdateCallBack {
    public void update(int currentPos);

    public void updateFail();

    public void updateBefore(boolean must);

    public void updateAfter();
}
