/*
 * Acts on a fetched ID auth state for one of the tabs in HBMeFragment. run hides the main
 * activity's auth dialog and stores the entity. If the ID card is validated, it opens the screen
 * behind the tapped tab; otherwise it records an auth target page and shows a hint.
 */
package unnamed;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.entity.IDAuthStateEntity;
import com.valdafen.houbankfinance.ui.HBMeFragment;
import com.valdafen.houbankfinance.ui.MainActivity;
import com.valdafen.houbankfinance.utils.SharedPreferencesUtil;

public class AuthStateRunnable implements Runnable {

    final HBMeFragment fragment;

    final IDAuthStateEntity entity;

    final int tabId;

    public AuthStateRunnable(HBMeFragment fragment,
            IDAuthStateEntity entity, int tabId) {
        this.fragment = fragment;
        this.entity = entity;
        this.tabId = tabId;
    }

    @Override
    public void run() {
        ((MainActivity) fragment.getActivity()).hideAuthDialog();

        // The entity is stored before any branch, so the saved state is updated whether or not the
        // check passes.
        SharedPreferencesUtil.saveAuthEntity(fragment.mContext, entity);

        // Only the exact value "Y" counts as validated; null or any other value takes the hint
        // branch. For example, "N" with tabcash sets target page 0 and shows the withdraw hint.
        if (!"Y".equals(entity.getIdcardValidate())) {

            // Each tab sets its own auth target page (recharge 1, cash 0, card 2) before its
            // message dialog; other tab ids only hide the dialog.
            switch (tabId) {
            case R.id.tabrecharge:
                HBMeFragment.setAuthTargetPage(fragment, 1);
                HBMeFragment.invokeShowMessageDialog(fragment,
                        R.string.hints_message_recharge);
                break;
            case R.id.tabcash:
                HBMeFragment.setAuthTargetPage(fragment, 0);
                HBMeFragment.invokeShowMessageDialog(fragment,
                        R.string.hints_message_withdraw);
                break;
            case R.id.tabcard:
                HBMeFragment.setAuthTargetPage(fragment, 2);
                HBMeFragment.invokeShowMessageDialog(fragment,
                        R.string.hints_message_card);
                break;
            }
            return;
        }

        // On the validated path, each known tab opens its own screen. An unknown tab id does
        // nothing more once the dialog is hidden and the entity saved.
        switch (tabId) {
        case R.id.tabrecharge:
            HBMeFragment.invokeOpenRechargeActivity(fragment);
            break;
        case R.id.tabcash:
            HBMeFragment.invokeOpenApplyCashActivity(fragment);
            break;
        case R.id.tabcard:
            HBMeFragment.invokeOpenCardActivity(fragment);
            break;
        }
    }

}
