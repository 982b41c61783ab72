/*
 * Keeps the welcome pager's dots, enter button and guide view in step with the ViewPager.
 * Scrolling passes the page index and pixel offset to the guide view. Selecting a page first calls
 * disableButtonsOf on the activity, then enables that page's dot, sets visibility and starts the
 * page fragment's animation.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.base.BaseFirstWelcomeFragment;
import com.valdafen.houbankfinance.ui.FirstWelcomeActivity;

public class WelcomePageChangeListener implements ViewPager.OnPageChangeListener
{

    final FirstWelcomeActivity activity;

    public WelcomePageChangeListener(FirstWelcomeActivity firstwelcomeactivity)
    {
        activity = firstwelcomeactivity;
    }

    public void onPageScrollStateChanged(int i)
    {
    }

    public void onPageScrolled(int i, float f, int j)
    {
        // The pixel offset j is passed on, not the fraction f; for example, page 1 dragged 120 px
        // passes (1, 120).
        FirstWelcomeActivity.getGuideView(activity).setPageByOffset(i, j);
    }

    public void onPageSelected(int i)
    {
        FirstWelcomeActivity.disableButtonsOf(activity);
        // Pages past 2 change no dots or visibility but still reach the animation call after the
        // switch. For that call, getItem must return a BaseFirstWelcomeFragment on every page, or
        // the cast throws.
        switch(i)
        {
        // On pages 0 to 2 the dot list is visible. The enter button is visible only on page 2 and
        // gone on the other two.
        case 0:
            FirstWelcomeActivity.getAQuery(activity).id(R.id.dotone).enabled(true);
            FirstWelcomeActivity.getAQuery(activity).id(R.id.dotlist).visibility(View.VISIBLE);
            FirstWelcomeActivity.getAQuery(activity).id(R.id.goto_main).visibility(View.GONE);
            break;

        case 1:
            FirstWelcomeActivity.getAQuery(activity).id(R.id.dottwo).enabled(true);
            FirstWelcomeActivity.getAQuery(activity).id(R.id.dotlist).visibility(View.VISIBLE);
            FirstWelcomeActivity.getAQuery(activity).id(R.id.goto_main).visibility(View.GONE);
            break;

        case 2:
            FirstWelcomeActivity.getAQuery(activity).id(R.id.dotthree).enabled(true);
            FirstWelcomeActivity.getAQuery(activity).id(R.id.dotlist).visibility(View.VISIBLE);
            FirstWelcomeActivity.getAQuery(activity).id(R.id.goto_main).visibility(View.VISIBLE);
            break;

        default:
            break;
        }
        ((BaseFirstWelcomeFragment)FirstWelcomeActivity.getAdapter(activity).getItem(i)).onAnimationStart();
    }
}
