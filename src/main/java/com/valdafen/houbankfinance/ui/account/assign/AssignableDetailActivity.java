/*
 * Shows the activity_assignable_datail layout, with no behaviour beyond BaseActivity.
 */
package com.valdafen.houbankfinance.ui.account.assign;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.base.BaseActivity;

public class AssignableDetailActivity extends BaseActivity {

    @Override
    public void contentView() {
        setContentView(R.layout.activity_assignable_datail);
    }

}
