/*
 * Lists the current user's non-paid orders from the local store, one page at a time, and lets the
 * user delete one through a confirm dialog. onActivityCreated builds the list and adapter, the
 * dialog and the listeners, and starts a fetch under the task key "TASK_NON_PAY". fetchTask asks
 * the hosting OrderFragmentActivity for page pageIndex with page size 10. fetchSuccess passes the
 * rows to NonPaidDataRunnable, which runs through the parent activity's ui method. The static
 * access methods give the helper listener and adapter classes, which are built with this fragment,
 * the private state they need.
 */
package com.valdafen.houbankfinance.ui.account.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdafen.houbankfinance.R;
import com.valdafen.houbankfinance.adapter.QuickAdapter;
import com.valdafen.houbankfinance.base.BaseSlideFragment;
import com.valdafen.houbankfinance.base.BaseSlideFragment.OnLoadListener;
import com.valdafen.houbankfinance.base.HBBaseDialog;
import com.valdafen.houbankfinance.entity.NoPayStateEntity;

import java.util.ArrayList;
import java.util.List;

import unnamed.NonPaidAdapter;
import unnamed.NonPaidLoadListener;
import unnamed.NonPaidRefreshClickListener;
import unnamed.NonPaidActionClickListener;
import unnamed.NonPaidDataRunnable;
import unnamed.NonPaidItemLongClickListener;

public class NonPaidFragment extends
        BaseSlideFragment<NoPayStateEntity> {

    /**
     * Page counter for the local query; it starts at 1 and resetData puts it back to 1. Only
     * accessNextPageIndex advances it, so the first fetch reads page 1 and the next read depends
     * on when a helper calls that method.
     */
    private int pageIndex = 1;
    private QuickAdapter<NoPayStateEntity> adapter;
    /**
     * Backing list shared with NonPaidAdapter. It is null until initViews runs, and refreshView
     * checks for that.
     */
    private List<NoPayStateEntity> nonPayList;
    private OnLoadListener loadListener = new NonPaidLoadListener(this);
    private View.OnClickListener retryListener = new NonPaidRefreshClickListener(this);
    private View.OnClickListener dialogListener = new NonPaidActionClickListener(this);
    private HBBaseDialog dialog;
    /**
     * Id of the row chosen for deletion, stored only through accessSelectedId; it stays 0 until
     * then. deleteAndRefresh turns it into a String key.
     */
    private int selectedId;

    AdapterView.OnItemLongClickListener itemLongClickListener = new NonPaidItemLongClickListener(this);

    /**
     * Stores the id and returns it, so a caller can record the selection and use the value in one
     * expression.
     */
    public static int accessSelectedId(NonPaidFragment fragment, int id) {
        fragment.selectedId = id;
        return id;
    }

    public static HBBaseDialog accessDialog(NonPaidFragment fragment) {
        return fragment.dialog;
    }

    public static void accessFetchData(NonPaidFragment fragment) {
        fragment.fetchData();
    }

    public static void accessDeleteAndRefresh(NonPaidFragment fragment) {
        fragment.deleteAndRefresh();
    }

    public static List accessNonPayList(NonPaidFragment fragment) {
        return fragment.nonPayList;
    }

    public static QuickAdapter accessAdapter(NonPaidFragment fragment) {
        return fragment.adapter;
    }

    // Returns the current page index, then advances it
    public static int accessNextPageIndex(NonPaidFragment fragment) {
        return fragment.pageIndex++;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initViews creates nonPayList and adapter, so it must run before the first fetch and
        // before resetData, which would otherwise dereference null.
        initViews();
        initDialog();
        fetchData();
        bindListeners();
    }

    /**
     * Empties both the adapter and its list, goes back to page 1, re-adds the footer and
     * re-enables pull refresh. It does not load anything, so callers such as deleteAndRefresh must
     * fetch afterwards.
     */
    @Override
    public void resetData() {
        super.resetData();
        adapter.clear();
        nonPayList.clear();
        pageIndex = 1;
        addFootView();
        setRefreshable(true);
    }

    /**
     * Reloads only when the list exists and is empty. Returning to a tab that already has rows
     * keeps them, and a call made before onActivityCreated does nothing.
     */
    @Override
    public void refreshView() {
        if (nonPayList != null && nonPayList.size() == 0) {
            fetchData();
        }
    }

    private void initViews() {
        nonPayList = new ArrayList<NoPayStateEntity>();
        adapter = new NonPaidAdapter(this, mContext, R.layout.assign_order_item, nonPayList);
        setAdapter(adapter);
        setDividerHeight(R.dimen.px16);
    }

    private void fetchData() {
        super.fetchData("TASK_NON_PAY");
    }

    private void bindListeners() {
        setOnLoadListener(loadListener);
        setOnClickLoadListener(retryListener);
        setItemLongClick(itemLongClickListener);
    }

    /**
     * Sets up the empty-state view: the order image and first message are shown, the second line
     * gets text but stays hidden, and the OK button is shown and wired to the base class's
     * mViewOnClickListener.
     */
    @Override
    public void setDataNullView(View notView) {
        ((ImageView) notView.findViewById(R.id.datanull_img)).setImageResource(R.drawable.order_data_null_img);
        ((TextView) notView.findViewById(R.id.text1)).setText(R.string.datanull_intenttext2);
        ((TextView) notView.findViewById(R.id.text2)).setVisibility(View.GONE);
        ((TextView) notView.findViewById(R.id.text2)).setText(R.string.datanull_intenttext);
        ((TextView) notView.findViewById(R.id.btnOk)).setVisibility(View.VISIBLE);
        ((TextView) notView
                .findViewById(R.id.btnOk)).setOnClickListener(mViewOnClickListener);
    }


    @Override
    public View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_assign, container, false);
    }


    /**
     * Casts the host to OrderFragmentActivity, so this fragment works only inside that activity.
     * For example, with pageIndex 2 it asks for page 2 with 10 rows per page.
     */
    @Override
    public void fetchTask() {
        fetchSuccess(((OrderFragmentActivity) getActivity()).getNonPayList(
                pageIndex, 10));
    }

    public void fetchSuccess(List<NoPayStateEntity> datas) {
        getParentActivity().ui(
                new NonPaidDataRunnable(this, datas));
    }

    /**
     * Builds the single confirm dialog with a title, cancel and commit buttons and a message,
     * closing on an outside touch. dialogListener handles its buttons, and helpers reach it
     * through accessDialog.
     */
    private void initDialog() {
        dialog = new HBBaseDialog(getActivity());
        dialog.hasTitle(true);
        dialog.setDialogTitle(getString(R.string.dialog_title));
        dialog.setButtonText(getString(R.string.dialog_cancel), getString(R.string.dialog_commit));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContent(getString(R.string.dialog_message));
        dialog.setClickListener(dialogListener);
    }

    /**
     * Deletes the row stored under selectedId first, then clears the list and resets to page 1,
     * then reloads. Done in this order, the reload reads the store after the row is gone.
     */
    private void deleteAndRefresh() {
        ((OrderFragmentActivity) getActivity()).deleteNonPayByid(String.valueOf(selectedId));
        resetData();
        fetchData();
    }
}
