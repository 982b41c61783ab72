/*
 * Prompts for ID auth from an HBMeFragment tab without checking any auth state. run hides the main
 * activity's auth dialog. For recharge, cash and card it then records target page 1, 0 or 2 and
 * shows that tab's hint; other tab ids only hide the dialog.
 */
package unnamed;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.HBMeFragment;
import com.valdafen.houbankfinance.ui.MainActivity;

public class TabSwitchRunnable implements Runnable {

    final HBMeFragment fragment;

    final int tabId;

    public TabSwitchRunnable(HBMeFragment fragment, int tabId) {
        this.fragment = fragment;
        this.tabId = tabId;
    }

    @Override
    public void run() {
        ((MainActivity) fragment.getActivity()).hideAuthDialog();
        // This is the same mapping as the unvalidated branch of AuthStateRunnable, but no auth
        // entity is saved.
        switch (tabId) {
        case R.id.tabrecharge:
            HBMeFragment.setAuthTargetPage(fragment, 1);
            HBMeFragment.invokeShowMessageDialog(fragment, R.string.hints_message_recharge);
            break;
        case R.id.tabcash:
            HBMeFragment.setAuthTargetPage(fragment, 0);
            HBMeFragment.invokeShowMessageDialog(fragment, R.string.hints_message_withdraw);
            break;
        case R.id.tabcard:
            HBMeFragment.setAuthTargetPage(fragment, 2);
            HBMeFragment.invokeShowMessageDialog(fragment, R.string.hints_message_card);
            break;
        }
    }
}
