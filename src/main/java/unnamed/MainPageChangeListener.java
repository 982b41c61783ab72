/*
 * Updates MainActivity's header and tab bar when the ViewPager settles on a page. onPageSelected
 * first dispatches the position. Then, for pages 0, 1 and 2, it sets the title text, toggles the
 * benefits button and message entry, highlights that page's tab icon and label and makes a refresh
 * call on the page's fragment.
 */
package unnamed;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.ui.HBMeFragment;
import com.valdafen.houbankfinance.ui.MainActivity;
import com.valdafen.houbankfinance.ui.more.MoreFragment;

public class MainPageChangeListener implements OnPageChangeListener {

    final MainActivity activity;

    public MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {

        // The position is dispatched for every page, including positions outside 0 to 2, which get
        // no further handling.
        MainActivity.dispatchPageSelected(activity, position);

        switch (position) {
        // Only the first page shows the benefits button and message entry, and it asks for new
        // messages each time it is selected.
        case 0:
            MainActivity.getTitleView(activity).setText("\u6295\u8d44\u7406\u8d22");
            MainActivity.getBenefitsButton(activity).setVisibility(View.VISIBLE);
            MainActivity.getMessageView(activity).setVisibility(View.VISIBLE);
            MainActivity.dispatchSelectTabs(activity, R.id.iv_fince, R.id.tv_fince);
            // refresh.
            MainActivity.dispatchMessageCheck(activity);
            break;
        // Page 1 refreshes the account area according to whether the user is logged in.
        case 1:
            MainActivity.getTitleView(activity).setText("\u6211\u7684\u793a\u4f8b");
            MainActivity.getBenefitsButton(activity).setVisibility(View.GONE);
            MainActivity.getMessageView(activity).setVisibility(View.GONE);
            MainActivity.dispatchSelectTabs(activity, R.id.iv_my, R.id.tv_my);
            ((HBMeFragment) MainActivity.getPagerAdapter(activity).getItem(1)).showViewOnAccountAreaByLoggedState();
            break;
        case 2:
            MainActivity.getTitleView(activity).setText("\u66f4\u591a");
            MainActivity.getBenefitsButton(activity).setVisibility(View.GONE);
            MainActivity.getMessageView(activity).setVisibility(View.GONE);
            MainActivity.dispatchSelectTabs(activity, R.id.iv_more, R.id.tv_more);
            ((MoreFragment) MainActivity.getPagerAdapter(activity).getItem(2)).getAppVersion();
            break;
        }
    }

}
