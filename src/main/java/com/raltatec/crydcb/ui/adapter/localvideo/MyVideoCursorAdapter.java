/*
 * Shows videos from a database Cursor as list rows with a title, a duration and a thumbnail.
 * CursorAdapter calls newView to inflate a row and store its child views in a ViewHolder kept as
 * the view's tag. It then calls bindView to fill that row from the cursor's current position
 * through VideoBean.fromCursor.
 */
package com.raltatec.crydcb.ui.adapter.localvideo;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import com.raltatec.crydcb.R;
import com.raltatec.crydcb.glide.GlideUtils;
import com.raltatec.crydcb.ui.widget.MyImageView;
import com.raltatec.crydcb.ui.widget.MyVideoThumbLoader;
import com.raltatec.crydcb.utils.TimeUtils;

public class MyVideoCursorAdapter extends CursorAdapter {

    private MyVideoThumbLoader mVideoThumbLoader = new MyVideoThumbLoader();
    public MyVideoCursorAdapter(Context context, Cursor c) {
        super(context, c);
    }
    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // 创建View视图

        VideoBean vb = VideoBean.fromCursor(cursor);
        // Inflated with no parent; the list attaches the view after newView returns.
        View view = View.inflate(context, R.layout.module_item_localvideo_list, null);

        ViewHolder vh = new ViewHolder();
        vh.tvLivename = (TextView) view.findViewById(R.id.tv_livename);
        vh.tvTime = (TextView) view.findViewById(R.id.tv_time);
        vh.ivCoverimag = (MyImageView) view.findViewById(R.id.iv_coverimag);
        // The holder is kept as the tag so that bindView, which also receives recycled rows,
        // avoids repeated view lookups.
        view.setTag(vh);
        return view;
    }
    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // 绑定数据

        ViewHolder vh = (ViewHolder) view.getTag();
        // Each call reads the row the cursor currently points at, so the bean must be built fresh
        // here rather than reused from newView.
        VideoBean vb = VideoBean.fromCursor(cursor);
        //设置视频的名称
        vh.tvLivename.setText(vb.getTitle());
        //设置视频的时长
        vh.tvTime.setText(TimeUtils.formatDuration(vb.getDuration()));
        // A zero duration shows the launcher icon instead of a thumbnail; otherwise Glide loads
        // the image from the video's data value.
        if (vb.getDuration() == 0) {
            vh.ivCoverimag.setImageResource(R.mipmap.ic_launcher);
        } else {
            GlideUtils.Glide(context, vb.getData(), vh.ivCoverimag);

        }

    }
    private class ViewHolder {

        private TextView tvLivename;
        private TextView tvTime;
        private MyImageView ivCoverimag;

    }
}
