/*
 * Wraps a list of items together with the three hooks each tag needs (layout id, binding, click)
 * and a single Runnable that its owner runs whenever the data changes. remove and addAll edit the
 * list and then fire that Runnable. Any other change to the list, including edits made through the
 * list returned by getData, only appears after a manual notifyDataChanged call.
 */
package com.raltatec.crydcb.ui.widget.cyflowlayoutlibrary;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式标签的适配器：子类给出每个标签的布局、绑定数据、处理点击。数据变化（remove/addAll）后
 * 通知所在的 FlowLayoutScrollView 重新排版。
 */
public abstract class FlowLayoutAdapter<T> {

    private final List<T> list;
    private Runnable onChanged;

    public FlowLayoutAdapter(List<T> list) {
        // The caller's list object itself is kept, not a copy, so outside edits show on the next
        // refill; a null list becomes an empty one.
        this.list = list == null ? new ArrayList<T>() : list;
    }

    /**
     * 标签的布局
     */
    public abstract int getItemLayoutID(int position, T bean);

    /**
     * 把数据绑定到标签
     */
    public abstract void bindDataToView(ViewHolder holder, int position, T bean);

    /**
     * 点击标签
     */
    public abstract void onItemClick(int position, T bean);

    /**
     * 当前的数据（即构造时传入的列表）
     */
    public List<T> getData() {
        return list;
    }

    public int getCount() {
        return list.size();
    }

    public T getItem(int position) {
        return list.get(position);
    }

    public void remove(int position) {
        // Out-of-range positions are ignored and trigger no refill.
        if (position >= 0 && position < list.size()) {
            list.remove(position);
            notifyDataChanged();
        }
    }

    public void addAll(List<T> data) {
        if (data != null) {
            list.addAll(data);
            notifyDataChanged();
        }
    }

    public void notifyDataChanged() {
        if (onChanged != null) {
            onChanged.run();
        }
    }

    /**
     * Package-private: only FlowLayoutScrollView sets or clears this. While it is null,
     * notifyDataChanged does nothing.
     */
    void setOnChanged(Runnable onChanged) {
        this.onChanged = onChanged;
    }

    /**
     * 标签的 View 和按 id 查找子控件
     */
    public static class ViewHolder {
        private final View itemView;
        private final SparseArray<View> views = new SparseArray<>();

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public View getItemView() {
            return itemView;
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            View v = views.get(id);
            // A missing id stores null, so later lookups for it run findViewById again instead of
            // reusing the miss.
            if (v == null) {
                v = itemView.findViewById(id);
                views.put(id, v);
            }
            return (V) v;
        }

        public ViewHolder setText(int id, CharSequence text) {
            // The view found under id is cast to TextView, so an id that points to a non-text view
            // throws ClassCastException.
            TextView tv = getView(id);
            tv.setText(text);
            return this;
        }
    }
}
