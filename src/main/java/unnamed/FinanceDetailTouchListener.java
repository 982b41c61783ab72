/*
 * Hides and restores the content container of HBFinanceDetailActivity while its scroll view
 * reports scrolling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.valdafen.houbankfinance.ui.finance.HBFinanceDetailActivity;
import com.valdafen.houbankfinance.utils.TranslateAnimationUtil;

public class FinanceDetailTouchListener implements View.OnTouchListener {
    final HBFinanceDetailActivity activity;

    public FinanceDetailTouchListener(HBFinanceDetailActivity hBFinanceDetailActivity) {
        this.activity = hBFinanceDetailActivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // When the scroll view is not scrolling, touches are left alone. Every path returns false,
        // so the touch is never consumed and the view keeps its normal handling.
        if (HBFinanceDetailActivity.getScrollView(this.activity).getIsScroll()) {
            switch (motionEvent.getAction()) {
                // Up brings the container back; a move hides it.
                case MotionEvent.ACTION_UP:
                    // An AnimationEndListener bound to this listener is passed to the show
                    // animation.
                    TranslateAnimationUtil.show(HBFinanceDetailActivity.getContentContainer(this.activity), new AnimationEndListener(this));
                    return false;
                case MotionEvent.ACTION_MOVE:
                    HBFinanceDetailActivity.getContentContainer(this.activity).setVisibility(View.GONE);
                    return false;
                default:
                    return false;
            }
        }
        return false;
    }
}
