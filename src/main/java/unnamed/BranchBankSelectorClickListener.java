/*
 * Handles clicks on the branch selector, with ids handled in pairs. The refresh pair resets and
 * reloads the list. The area/reset pair returns the city-branch text as braBankName with result
 * code 3 and closes the screen. The no-bank/more-bank pair opens a web page listing bank customer
 * service phone numbers. Other ids do nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.card.HBBraBankSelectorActivity;

public class BranchBankSelectorClickListener implements View.OnClickListener {

    final HBBraBankSelectorActivity activity;

    public BranchBankSelectorClickListener(HBBraBankSelectorActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_refresh:
            case R.id.activity_hp_branbank_free:
                // Reset runs before load; BranchBankRefreshListener calls load without it.
                HBBraBankSelectorActivity.resetBranchBanks(this.activity);
                HBBraBankSelectorActivity.loadBranchBanks(this.activity);
                return;
            case R.id.tv_area_brabank:
            case R.id.activity_hp_branbank_reset:
                // Uses the same extra key and result code 3 as BranchBankItemClickListener, so the
                // caller reads a row pick and this text the same way.
                Intent intent = this.activity.getIntent().putExtra("braBankName", HBBraBankSelectorActivity.getCityBranchView(this.activity).getText());
                this.activity.setResult(3, intent);
                this.activity.finish();
                return;
            case R.id.tv_nobank_info:
            case R.id.activity_hb_branbank_more_bank:
                this.activity.showSystemWebPage("银行客服电话列表", "https://www.finance-app.example/app/banklist.html");
                return;
            default:
                return;
        }
    }
}
