/*
 * Listener for TranslateAnimationUtil that only keeps a reference to the
 * FinanceDetailTouchListener that created it and overrides no methods.
 */
package unnamed;

import com.valdafen.houbankfinance.utils.TranslateAnimationUtil;

class AnimationEndListener extends TranslateAnimationUtil.Listener {
    final FinanceDetailTouchListener owner;

    AnimationEndListener(FinanceDetailTouchListener financeDetailTouchListener) {
        this.owner = financeDetailTouchListener;
    }
}
