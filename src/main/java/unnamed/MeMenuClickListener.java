/*
 * Handles taps on the account screen. For a logged-in user, a tap on a menu row starts the
 * fragment's shared rotate animation on that row's icon and attaches a MenuAnimationListener,
 * which opens the row's screen when the animation ends. The login hint, avatar and profile views
 * never animate. Then, for every tap, a logged-out user is sent to login, while a logged-in user's
 * taps on the avatar, settings, income or assets views act at once.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.HBMeFragment;
import com.valdafen.houbankfinance.ui.account.HBMyIncomeActivity;
import com.valdafen.houbankfinance.ui.account.HBMyTotalAssestsActivity;

public class MeMenuClickListener implements View.OnClickListener {
    final HBMeFragment fragment;

    public MeMenuClickListener(HBMeFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        // The logged-in check keeps logged-out taps from animating before the redirect to login
        // below.
        if (view.getId() != R.id.tv_account_login_hint && view.getId() != R.id.iv_set_avatar && view.getId() != R.id.profile && HBMeFragment.invokeIsLoggedIn(this.fragment)) {
            // Each case starts the animation on an icon found inside the tapped view, so the view
            // must be the row that contains that icon.
            switch (view.getId()) {
                case R.id.layout_statistics:
                    view.findViewById(R.id.icon_total_assests).startAnimation(HBMeFragment.getRotateAnimation(this.fragment));
                    break;
                case R.id.layout_order_list:
                    view.findViewById(R.id.icon_order_check).startAnimation(HBMeFragment.getRotateAnimation(fragment));
                    break;
                case R.id.layout_deal:
                    view.findViewById(R.id.icon_incompleted_deals).startAnimation(HBMeFragment.getRotateAnimation(fragment));
                    break;
                case R.id.layout_transfer:
                    view.findViewById(R.id.icon_invite_friends).startAnimation(HBMeFragment.getRotateAnimation(fragment));
                    break;
                case R.id.layout_recharge:
                    view.findViewById(R.id.icon_recharge).startAnimation(HBMeFragment.getRotateAnimation(fragment));
                    break;
                case R.id.layout_withdraw:
                    view.findViewById(R.id.icon_withdraw).startAnimation(HBMeFragment.getRotateAnimation(fragment));
                    break;
                case R.id.layout_card:
                    view.findViewById(R.id.icon_credit_card).startAnimation(HBMeFragment.getRotateAnimation(fragment));
                    break;
                case R.id.layout_benefit:
                    view.findViewById(R.id.icon_benifits).startAnimation(HBMeFragment.getRotateAnimation(fragment));
                    break;
                case R.id.layout_privilege:
                    view.findViewById(R.id.icon_privilege).startAnimation(HBMeFragment.getRotateAnimation(fragment));
                    break;
                case R.id.setting:
                    view.findViewById(R.id.icon_card_setting).startAnimation(HBMeFragment.getRotateAnimation(fragment));
                    break;
                case R.id.contact:
                    view.findViewById(R.id.icon_contact).startAnimation(HBMeFragment.getRotateAnimation(fragment));
                    break;
                default:
                    break;
            }
            // All rows share one rotate animation from the fragment, so setting the listener
            // replaces the one left by an earlier tap; the screen opens only from its end
            // callback.
            HBMeFragment.getRotateAnimation(fragment).setAnimationListener(new MenuAnimationListener(this, view));
        }

        // Runs for every tap, including those that started an animation above; menu rows have no
        // case in the switch below, so anything opened for them happens in MenuAnimationListener.
        if (!HBMeFragment.invokeIsLoggedIn(this.fragment)) {
            HBMeFragment.invokeOpenLoginActivity(this.fragment);
        }else {
            switch (view.getId()) {
                case R.id.iv_set_avatar:
                    HBMeFragment.invokeShowDaiListDialog(fragment);
                    break;
                // Both the logged-in header and the settings row open settings.
                case R.id.layout_logined:
                case R.id.layout_setting:
                    HBMeFragment.invokeOpenSettingsActivity(fragment);
                    break;
                case R.id.rl_total_income:
                    fragment.startActivity(new Intent(fragment.getActivity(), HBMyIncomeActivity.class));
                    break;
                case R.id.tv_account_assets_amount:
                // The assets amount text and its row open the same total assets screen.
                case R.id.rl_total_money:
                    fragment.startActivity(new Intent(fragment.getActivity(), HBMyTotalAssestsActivity.class));
                    break;
                // A logged-in tap on the login hint still opens login; logged-out taps reach login
                // through the branch above.
                case R.id.tv_account_login_hint:
                    HBMeFragment.invokeOpenLoginActivity(fragment);
                    break;
                default:
            }
        }
    }
}
