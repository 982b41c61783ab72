package com.valdafen.houbankfinance.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valdafen.houbankfinance.views.HBToast;

/**
 * Fragment base holding its own toast for success and fail messages.
 */
public class BaseFragment extends Fragment {
	private HBToast toast;
	public Activity mContext;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mContext and the toast exist only after this point; calling success() or fail() earlier
        // finds a null toast.
        mContext = getActivity();
        toast = new HBToast(mContext);
    }

    /**
     * show success info with String
     *
     * @param message
     */
    public void success(String message) {
        toast.success(message);
    }

    /**
     * show success info with String resource id
     *
     * @param message
     */
    public void success(int message) {
        toast.success(message);
    }

    /**
     * show fail info with String
     *
     * @param message
     */
    public void fail(String message) {
        // Unlike BaseActivity.fail(), this is not posted to a handler, so it must be called on the
        // UI thread.
        toast.fail(message);
    }

    /**
     * show fail info with String resource id
     *
     * @param message
     */
    public void fail(int message) {
        toast.fail(message);
    }

    /**
     * Does nothing by default; override to redraw on demand.
     */
    public void refreshView() {

    }

    /**
     * Does nothing by default; override to clear state.
     */
    public void resetData() {

    }
}
