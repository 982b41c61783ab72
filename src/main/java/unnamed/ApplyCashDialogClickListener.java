/*
 * Every click first dismisses the prompt dialog. The updatecancel button then reopens the
 * transaction-password dialog with its field cleared, so the user can enter the password again.
 */
package unnamed;

import android.view.View;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.applycash.HBApplyCashActivity;

/**
 * 主要dialog中各种按钮的点击事件
 */
public class ApplyCashDialogClickListener implements View.OnClickListener {

    final HBApplyCashActivity activity;

    public ApplyCashDialogClickListener(HBApplyCashActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // This runs before the switch, so ids with no case also close the prompt.
        HBApplyCashActivity.getPromptDialog(this.activity).dismiss();
        switch (view.getId()) {
            case R.id.updatecancel:
                HBApplyCashActivity.getTransPasswordDialog(this.activity).setEditText("");
                HBApplyCashActivity.getTransPasswordDialog(this.activity).show();
                break;
        }
    }
}
