/*
 * Shows a swipeable banner carousel: a pager of page views fed by BannerAdapter, with a dot
 * indicator kept in step with the selected page. refreshBannerView rebuilds the pages from a query
 * result, or a single disabled placeholder when the result is null, then notifies the adapter and
 * returns to page 0. When autoSwitch is on, a task delayed by 4 seconds on the handler moves to
 * the next page. Each page selection, manual or automatic, restarts that delay through launchTask.
 * onPause cancels the pending run and onResume reposts it.
 */
package com.valdafen.houbankfinance.views;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.adapter.BannerAdapter;
import com.valdafen.houbankfinance.api.QueryResult;
import com.valdafen.houbankfinance.entity.Banner;
import com.valdafen.houbankfinance.utils.Log;

import java.util.ArrayList;
import java.util.List;

public class HBBannerView extends RelativeLayout {

    private HBBannerViewPager viewPager;
    private HBBannerDot dotView;
    private List<View> views;
    private BannerAdapter adapter;
    private Context context;
    private OnItemUrlListener itemUrlListener;
    private Handler handler;
    private boolean autoSwitch;

    // 供轮播监听器及 Runnable 类访问内部状态
    public static HBBannerDot getDotView(HBBannerView view) {
        return view.dotView;
    }

    public static OnItemUrlListener getItemUrlListener(HBBannerView view) {
        return view.itemUrlListener;
    }

    public static List<View> getViews(HBBannerView view) {
        return view.views;
    }

    public static HBBannerViewPager getViewPager(HBBannerView view) {
        return view.viewPager;
    }

    public static Handler getHandler(HBBannerView view) {
        return view.handler;
    }

    public static Runnable getAutoSwitchTask(HBBannerView view) {
        return view.autoSwitchTask;
    }

    public HBBannerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        // The views, adapter and handler are all created here, so every public method can rely on
        // them being non-null.
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the inflated pager and dots directly to this layout.
        View view = inflater.inflate(R.layout.viewpager_wallet, this);
        viewPager = (HBBannerViewPager) view.findViewById(R.id.wallet_viewpager);
        dotView = (HBBannerDot) view.findViewById(R.id.dot);
        views = new ArrayList();
        adapter = new BannerAdapter(views);
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(pageChangeListener);
        // Replaces the pager's scroller so that every page change animates in 500 ms.
        viewPager.setAutoScrollDuration(500);
        // The handler is bound to the constructing thread's looper, so the auto-switch task runs
        // on that thread.
        handler = new Handler();
        autoSwitch = false;
    }

    public void setInitHeight() {
        // getWidth is 0 before layout, which would give a height of 0, so call this after the
        // pager is measured. For example, 720 gives 270.
        int viewWidth = viewPager.getWidth();
        int viewHeight = viewWidth * 240 / 640;
        ViewGroup.LayoutParams viewPagerPara = viewPager.getLayoutParams();
        RelativeLayout.LayoutParams viewPagerParams= (RelativeLayout.LayoutParams) viewPagerPara;
        viewPagerParams.height =  viewHeight;
        viewPager.setLayoutParams(viewPagerParams);
    }

    public void refreshBannerView(final QueryResult<Banner> result) {
        // The old pages and dots are cleared before rebuilding, because setDot appends dots.
        views.clear();
        dotView.resetDot();
        if (result != null) {
            List<Banner> list = result.getData();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                String imageUrl = list.get(i).getFtpPath();
                String title = list.get(i).getBannerName();
                String url = list.get(i).getRequestURL();
                View view = createBannerItem(imageUrl, title, url);
                views.add(view);
            }
            dotView.setDot(size);
        } else {
            View view = createPlaceholderItem(R.drawable.default_banner);
            views.add(view);
            // A single placeholder means setDot(1), which adds no dots.
            dotView.setDot(views.size());
        }

        adapter.notifyDataSetChanged();
        // Autoplay restarts from the first page after every refresh.
        viewPager.setCurrentItem(0);

        if(autoSwitch) {
            launchTask();
        }
    }

    private View createBannerItem(String imageUrl, String title, final String url) {
        // The click listener reads itemUrlListener when the click happens, so a listener set after
        // refresh still receives clicks.
        final String titleStr = title;
        View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
        HBBannerImageView iv = (HBBannerImageView) view.findViewById(R.id.banner_item_iv);
        imageUrl = fixImageUrl(imageUrl);
        iv.setUrl(imageUrl);
        iv.setEnabled(true);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemUrlListener != null) {
                    itemUrlListener.itemUrlListener(url, titleStr);
                }
            }
        });
        return view;
    }

    // Drops "war/" from the path and adds an http scheme when none is present
    private String fixImageUrl(String url) {
        if(TextUtils.isEmpty(url)){
            url = "";
        }else {
            if(url.contains("war/")){
                url = url.replace("war/","");
            }
            if(!url.contains("http://") && !url.contains("https://")) {
                url = "http://"+url;
            }
        }
        return url;
    }

    private View createPlaceholderItem(int res) {
        View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
        HBBannerImageView iv = (HBBannerImageView) view.findViewById(R.id.banner_item_iv);
        iv.setImageResource(res);
        // The placeholder is disabled and has no click listener, so tapping it reports nothing.
        iv.setEnabled(false);
        return view;
    }

    public boolean isNull() {
        // True when refresh has produced no pages, for example when the result holds an empty
        // list.
        return views == null || views.size() <= 0;
    }

    public void setOnItemUrlListener(OnItemUrlListener listener) {
        this.itemUrlListener = listener;
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i2) {

        }

        @Override
        public void onPageSelected(int i) {
            // The position is reduced modulo the page count to index the dots.
            dotView.setDotLight(i % views.size());
            // Restarting the delay here makes a manual swipe postpone the next automatic switch by
            // a full 4 seconds.
            if(autoSwitch) {
                launchTask();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    private Runnable autoSwitchTask = new Runnable() {
        @Override
        public void run() {
            if(views.size() > 1) {
                // For example, with 3 pages and current page 2, (2 + 1) % 3 = 0, so it animates
                // back to the first page.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1 ) % views.size(), true);
            }else {
                viewPager.setCurrentItem(0);
            }
        }
    };

    /**
     * Removing first keeps at most one pending run from this method.
     */
    public void launchTask() {
        handler.removeCallbacks(autoSwitchTask);
        handler.postDelayed(autoSwitchTask, 4000);
    }

    public void onResume() {
        Log.i("BannerView","auto runnable onResume");
        if(autoSwitch) {
            // Pairs with onPause, which removes any pending run.
            handler.postDelayed(autoSwitchTask, 4000);
        }
    }

    public void onPause() {
        Log.i("BannerView","auto runnable onPause");
        handler.removeCallbacks(autoSwitchTask);
    }

    /**
     * Only affects later refreshes, page selections and onResume; it does not start or stop a run
     * by itself.
     */
    public void setIsAutoSwitch(boolean auto) {
        this.autoSwitch = auto;
    }

    public interface OnItemUrlListener {
        void itemUrlListener(String url, String title);
    }

}
