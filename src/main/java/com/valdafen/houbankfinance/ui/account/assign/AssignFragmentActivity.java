/*
 * Holds the user's transfer orders in three slide tabs: assignable, assigning and assigned.
 * createFragments supplies the fragments in that order, and the adapter shows index 0 first. When
 * AssignConfirmActivity returns RESULT_OK, the activity passes RESULT_OK on to its own caller,
 * resets the first two tabs and switches to the assigning tab.
 */
package com.valdafen.houbankfinance.ui.account.assign;

import android.content.Intent;
import android.os.Bundle;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.base.BaseFragment;
import com.valdafen.houbankfinance.base.BaseSlideFragmentActivity;
import com.valdafen.houbankfinance.base.BaseSlideFragmentActivity.SlideViewPageAdapter;
import com.valdafen.houbankfinance.ui.WalletApplication;
import com.valdafen.houbankfinance.views.HBTabView;

public class AssignFragmentActivity extends BaseSlideFragmentActivity {
    public static final String TAG = "AssignFragmentActivity";

    /**
     * Page indices that must match the array order in createFragments.
     */
    public static final int FRAGMENT_ASSIGNABLE = 0;
    public static final int FRAGMENT_ASSIGNING = 1;
    public static final int FRAGMENT_ASSIGNED = 2;

    public static final String TASK_NON_PAY = "TASK_NON_PAY";
    public static final String TASK_ASSIGNABLE = "TASK_ASSIGNABLE";
    public static final String TASK_ASSIGNING = "TASK_ASSIGNING";
    public static final String TASK_ASSIGNED = "TASK_ASSIGNED";

    private SlideViewPageAdapter pageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeadIcon(1);
        setTitle(R.string.my_loantrade);

        WalletApplication.getApplication(this).addActivity(TAG, this);
    }

    @Override
    public void setTabContent(HBTabView tabGroup) {
        tabGroup.setContentView(R.array.assign_tab_content);
    }
    @Override
    public void setFragmentContent(SlideViewPageAdapter adapter) {
        BaseFragment[] fragments = createFragments();
        // Kept for onActivityResult; it is null until the base class calls this method.
        this.pageAdapter = adapter;
        adapter.setFragments(fragments);
        adapter.refreshViewByIndex(0);
    }

    private BaseFragment[] createFragments() {
        AssignableFragment nonTradeFragment = new AssignableFragment();
        AssigningFragment assigningFragment = new AssigningFragment();
        AssignedFragment assignedFragment = new AssignedFragment();
        // The order sets each fragment's page index.
        return new BaseFragment[] {
                nonTradeFragment, assigningFragment, assignedFragment
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only tabs 0 and 1 are reset because a confirmed order leaves the assignable list and
        // joins the assigning one. The assigned tab is not touched.
        if (requestCode == AssignConfirmActivity.REQUEST_CODE && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            pageAdapter.resetDataByIndex(0);
            pageAdapter.resetDataByIndex(1);
            setCurrentPage(FRAGMENT_ASSIGNING);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        WalletApplication.getApplication(this).DeleteAcitivity(TAG);
    }

}
