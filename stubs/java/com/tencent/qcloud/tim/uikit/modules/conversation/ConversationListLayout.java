// Stand-in for TUIKit (Tencent Cloud IM UI kit, not served): the conversation list, plain rows from IMService.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.IMService;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Shows the signed-in account's conversations, the latest first: title, latest message, its time and the unread
 * count (unless the unread dot is disabled), in the item text sizes set. It reloads whenever IMService changes
 * while it is on screen; a tap hands the row's ConversationInfo to the item click listener.
 */
public class ConversationListLayout extends RecyclerView {

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ConversationInfo conversationInfo);
    }

    private OnItemClickListener onItemClickListener;

    private int itemTopTextSize = 16;
    private int itemBottomTextSize = 12;
    private int itemDateTextSize = 10;
    private boolean itemRoundIcon;
    private boolean itemUnreadDotDisabled;

    private final List<ConversationInfo> items = new ArrayList<>();
    private final Runnable reload = this::reload;

    public ConversationListLayout(Context context) {
        this(context, null);
    }

    public ConversationListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new Rows());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        IMService.listen(reload);
        reload();
    }

    @Override
    protected void onDetachedFromWindow() {
        IMService.unlisten(reload);
        super.onDetachedFromWindow();
    }

    private void reload() {
        items.clear();
        items.addAll(IMService.conversations());
        getAdapter().notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setItemTopTextSize(int size) {
        itemTopTextSize = size;
    }

    public void setItemBottomTextSize(int size) {
        itemBottomTextSize = size;
    }

    public void setItemDateTextSize(int size) {
        itemDateTextSize = size;
    }

    /**
     * This stub stores the flag but its rows draw no icon, so it changes nothing, unlike TUIKit,
     * whose rows show an avatar that the flag makes round.
     */
    public void enableItemRoundIcon(boolean round) {
        itemRoundIcon = round;
    }

    public void disableItemUnreadDot(boolean disable) {
        itemUnreadDotDisabled = disable;
    }

    private TextView text(LinearLayout parent, int sp, float weight) {
        TextView t = new TextView(getContext());
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        t.setSingleLine(true);
        parent.addView(t, new LinearLayout.LayoutParams(weight > 0 ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, weight));
        return t;
    }

    private final class Row extends ViewHolder {
        final TextView title;
        final TextView unread;
        final TextView message;
        final TextView date;

        Row(LinearLayout item) {
            super(item);
            LinearLayout top = new LinearLayout(getContext());
            LinearLayout bottom = new LinearLayout(getContext());
            item.addView(top);
            item.addView(bottom);
            title = text(top, itemTopTextSize, 1);
            unread = text(top, itemBottomTextSize, 0);
            unread.setTextColor(Color.RED);
            message = text(bottom, itemBottomTextSize, 1);
            date = text(bottom, itemDateTextSize, 0);
        }
    }

    private final class Rows extends Adapter<Row> {

        @NonNull
        @Override
        public Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout item = new LinearLayout(getContext());
            item.setOrientation(LinearLayout.VERTICAL);
            item.setGravity(Gravity.CENTER_VERTICAL);
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
            item.setPadding(pad, pad / 2, pad, pad / 2);
            item.setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics()));
            item.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            return new Row(item);
        }

        @Override
        public void onBindViewHolder(@NonNull final Row row, int position) {
            final ConversationInfo info = items.get(position);
            row.title.setText(info.getTitle());
            row.message.setText(info.getLastMessage());
            row.date.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(info.getLastMessageTime())));
            boolean showUnread = !itemUnreadDotDisabled && info.getUnRead() > 0;
            row.unread.setVisibility(showUnread ? VISIBLE : GONE);
            row.unread.setText(String.valueOf(info.getUnRead()));
            row.itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, row.getAdapterPosition(), info);
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
