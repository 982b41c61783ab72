package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valdafen.houbankfinance.ui.HBMeFragment;
import com.valdafen.houbankfinance.ui.account.AuthActivity;

/**
 * 认证点击监听.
 */
public class AuthClickListener implements View.OnClickListener {
    final HBMeFragment fragment;

    public AuthClickListener(HBMeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Closes the prompt, then opens the auth screen at the page given by the fragment's current
     * auth target page.
     */
    public void onClick(View view) {
        HBMeFragment.getAlertDialog(this.fragment).dismiss();
        Intent intent = new Intent(this.fragment.getActivity(), AuthActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("com.valdafen.houbankfinance.ui.account.AuthActivity.EXTRA_TO_PAGE", HBMeFragment.getAuthTargetPage(this.fragment));
        intent.putExtras(bundle);
        this.fragment.startActivity(intent);
    }
}
