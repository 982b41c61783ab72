/*
 * Handles a tap on a plan category entry by waiting 200 ms on the fragment's handler and then
 * opening that category; each listener keeps its own category and list position.
 */
package unnamed;

import android.view.View;

import com.valdafen.houbankfinance.entity.PlansCategory;
import com.valdafen.houbankfinance.ui.HBFinancialFragment;

/**
 * Categories列表点击监听. 延时打开和处理.
 */
public class DelayedCategoryClickListener implements View.OnClickListener {
    final HBFinancialFragment fragment;
    final PlansCategory category;
    final int position;

    public DelayedCategoryClickListener(HBFinancialFragment fragment, PlansCategory category, int position) {
        this.fragment = fragment;
        this.category = category;
        this.position = position;
    }

    public void onClick(View view) {
        // Posts a new DelayedCategoryRunnable on each tap, so repeated taps each queue their own
        // delayed open.
        this.fragment.handler.postDelayed(new DelayedCategoryRunnable(this), 200L);
    }
}
