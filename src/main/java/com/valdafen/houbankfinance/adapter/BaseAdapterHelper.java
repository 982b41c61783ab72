/*
 * Wraps one list-item view. The first call for a row inflates the layout and stores the helper in
 * the view's tag. Later calls with that recycled view fetch the same helper and only update its
 * position. Child views are looked up by id once and cached, and each setter returns the helper,
 * so QuickAdapter.convert can chain the bindings for a row.
 */
package com.valdafen.houbankfinance.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 列表项视图助手：缓存 item 布局中的子视图，供 QuickAdapter.convert 绑定数据.
 * 一个 item 视图对应一个 helper，随视图复用，position 每次更新.
 */
public class BaseAdapterHelper {

    private final SparseArray<View> views;
    private final Context context;
    private final View convertView;
    private int position;

    private BaseAdapterHelper(Context context, ViewGroup parent, int layoutId, int position) {
        this.context = context;
        this.position = position;
        this.views = new SparseArray<View>();
        // attachToRoot false takes the parent's layout params without adding the view, because the
        // list adds the returned row itself.
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The tag is how get finds this helper again when the list hands the view back for reuse.
        convertView.setTag(this);
    }

    /**
     * 取得 item 视图的助手，convertView 为空时新建视图.
     */
    public static BaseAdapterHelper get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new BaseAdapterHelper(context, parent, layoutId, position);
        }
        // layoutId is ignored on reuse, and the tag is cast unchecked, so every recycled view must
        // have been made by this class with the same layout.
        BaseAdapterHelper helper = (BaseAdapterHelper) convertView.getTag();
        helper.position = position;
        return helper;
    }

    /**
     * item 的根视图.
     */
    public View getView() {
        return convertView;
    }

    /**
     * 按 id 取子视图，找到后缓存.
     */
    public View getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            // A missing id is stored as null, which reads as a cache miss, so findViewById runs
            // again on the next call for that id.
            views.put(viewId, view);
        }
        return view;
    }

    /**
     * 当前 item 在列表中的位置.
     */
    public int getPosition() {
        return position;
    }

    public BaseAdapterHelper setText(int viewId, String value) {
        TextView view = (TextView) getView(viewId);
        view.setText(value);
        return this;
    }

    /**
     * @param colorRes 颜色资源 id (R.color.*)
     */
    public BaseAdapterHelper setTextColor(int viewId, int colorRes) {
        TextView view = (TextView) getView(viewId);
        // getColor turns the resource id into a color value, so a raw color int passed here is
        // looked up as an id.
        view.setTextColor(context.getResources().getColor(colorRes));
        return this;
    }

    /**
     * true 显示，false 为 GONE.
     */
    public BaseAdapterHelper setVisible(int viewId, boolean visible) {
        // GONE, unlike INVISIBLE, also frees the view's space in the layout.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseAdapterHelper setBackgroundResources(int viewId, int backgroundRes) {
        getView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    public BaseAdapterHelper setAlpha(int viewId, float value) {
        getView(viewId).setAlpha(value);
        return this;
    }

    public BaseAdapterHelper setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
