/*
 * Binds a list of T to rows of one layout. getView gets a BaseAdapterHelper for the new or
 * recycled row, calls convert with the item and its position, and returns the helper's root view.
 * addAll and clear change the adapter's own list and then notify the list view.
 */
package com.valdafen.houbankfinance.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用列表适配器：每个 item 用同一个布局，子类在 convert 中通过 BaseAdapterHelper 绑定数据.
 * 构造时传入的数据会被复制，之后的增删都只作用于适配器自己的列表.
 */
public abstract class QuickAdapter<T> extends BaseAdapter {

    protected final Context context;
    protected final int layoutResId;
    protected final List<T> data;

    public QuickAdapter(Context context, int layoutResId) {
        this(context, layoutResId, null);
    }

    public QuickAdapter(Context context, int layoutResId, List<T> data) {
        this.context = context;
        this.layoutResId = layoutResId;
        // A null list starts empty, and any other list is copied, so later changes to the caller's
        // list do not reach the adapter.
        this.data = data == null ? new ArrayList<T>() : new ArrayList<T>(data);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable across inserts or removals.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseAdapterHelper helper = BaseAdapterHelper.get(context, convertView, parent, layoutResId, position);
        T item = getItem(position);
        convert(helper, item, position);
        return helper.getView();
    }

    /**
     * 绑定一个 item 的数据.
     */
    protected abstract void convert(BaseAdapterHelper helper, T item);

    /**
     * 带位置的绑定，默认交给 convert(helper, item).
     */
    protected void convert(BaseAdapterHelper helper, T item, int position) {
        // A subclass that needs the position overrides this form, and the default drops it.
        convert(helper, item);
    }

    public List<T> getData() {
        // Returns the live list, so changing it directly skips notifyDataSetChanged.
        return data;
    }

    public void addAll(List<T> elements) {
        data.addAll(elements);
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }
}
