/*
 * Opens the screen for an account menu row once its icon's rotate animation ends, chosen by the id
 * of the tapped row. Rows for recharge, withdrawal and cards first require a validated ID card;
 * without one, the fragment starts an auth request with that row's relayout id instead. Start and
 * repeat callbacks do nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.HBMeFragment;
import com.valdafen.houbankfinance.ui.account.HBMyAssestsActivity;

/**
 * 动画监听.
 */
class MenuAnimationListener implements Animation.AnimationListener {
    /**
     * Gives access to the fragment through the click listener that created this object.
     */
    final MeMenuClickListener parent;
    final View view;

    MenuAnimationListener(MeMenuClickListener parent, View view) {
        this.parent = parent;
        this.view = view;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        // Ids without a case, such as the setting and contact rows, open nothing when their
        // animation ends.
        switch(view.getId()) {
            case R.id.layout_statistics:
                this.parent.fragment.startActivity(new Intent(this.parent.fragment.getActivity(), HBMyAssestsActivity.class));
                break;
            case R.id.layout_order_list:
                HBMeFragment.invokeOpenOrdersActivity(this.parent.fragment);
                break;
            case R.id.layout_deal:
                HBMeFragment.invokeOpenDealsActivity(this.parent.fragment);
                break;
            case R.id.layout_transfer:
                HBMeFragment.invokeOpenAssignActivity(this.parent.fragment);
                break;
            case R.id.layout_recharge:
                if(!HBMeFragment.invokeIsIdCardValidated(this.parent.fragment)) {
                    // Each gated row passes its own relayout id to the auth request.
                    HBMeFragment.invokeStartAuthRequest(this.parent.fragment, R.id.relayout_recharge);
                } else {
                    HBMeFragment.invokeOpenRechargeActivity(this.parent.fragment);
                }
                break;
            case R.id.layout_withdraw:
                if(!HBMeFragment.invokeIsIdCardValidated(this.parent.fragment)) {
                    HBMeFragment.invokeStartAuthRequest(this.parent.fragment, R.id.relayout_withdraw);
                } else {
                    HBMeFragment.invokeOpenApplyCashActivity(this.parent.fragment);
                }
                break;
            case R.id.layout_card:
                if(!HBMeFragment.invokeIsIdCardValidated(this.parent.fragment)) {
                    HBMeFragment.invokeStartAuthRequest(this.parent.fragment, R.id.relayout_credit_card);
                } else {
                    HBMeFragment.invokeOpenCardActivity(this.parent.fragment);
                }
                break;
            case R.id.layout_benefit:
                HBMeFragment.invokeOpenBenefitsActivity(this.parent.fragment);
                break;
            case R.id.layout_privilege:
                // The last case needs no break because it ends the switch.
                HBMeFragment.invokeOpenPrivilegeActivity(this.parent.fragment);
        }

    }

    public void onAnimationRepeat(Animation animation) {
    }
}
