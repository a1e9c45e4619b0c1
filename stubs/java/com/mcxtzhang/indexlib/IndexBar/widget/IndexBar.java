// Stand-in for IndexBar (com.github.mcxtzhang:SuspensionIndexBar, not served): the A-Z side bar that scrolls a list to a letter.
package com.mcxtzhang.indexlib.IndexBar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.icu.text.Transliterator;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * setmSourceDatas (after the other setters) sorts the source list in place by index letter (A-Z, then "#")
 * and shows the letters (only those in the data when needRealIndex). Touching a letter shows it in
 * the hint TextView and scrolls the LayoutManager to the first item of that letter. An item is
 * indexed by BaseIndexPinyinBean.getTarget() when it extends it, else by toString(); Chinese is
 * turned into pinyin with the platform's ICU (API 24+).
 */
public class IndexBar extends View {

    private static final String ALL = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#";

    private TextView mPressedShowTextView;
    private boolean needRealIndex;
    private LinearLayoutManager mLayoutManager;
    private List<?> mSourceDatas;
    private final List<String> indexes = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Transliterator toLatin;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        for (char c : ALL.toCharArray()) {
            indexes.add(String.valueOf(c));
        }
    }

    public IndexBar setmPressedShowTextView(TextView mPressedShowTextView) {
        this.mPressedShowTextView = mPressedShowTextView;
        return this;
    }

    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        this.needRealIndex = needRealIndex;
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager mLayoutManager) {
        this.mLayoutManager = mLayoutManager;
        return this;
    }

    @SuppressWarnings("unchecked")
    public IndexBar setmSourceDatas(List<?> mSourceDatas) {
        this.mSourceDatas = mSourceDatas;
        if (mSourceDatas != null) {
            Collections.sort((List<Object>) mSourceDatas, (a, b) -> {
                String ka = key(a);
                String kb = key(b);
                boolean hashA = ka.isEmpty() || ka.charAt(0) < 'A' || ka.charAt(0) > 'Z';
                boolean hashB = kb.isEmpty() || kb.charAt(0) < 'A' || kb.charAt(0) > 'Z';
                return hashA != hashB ? (hashA ? 1 : -1) : ka.compareTo(kb);
            });
            indexes.clear();
            for (char c : ALL.toCharArray()) {
                String letter = String.valueOf(c);
                if (!needRealIndex || firstPosition(letter) >= 0) {
                    indexes.add(letter);
                }
            }
        }
        invalidate();
        return this;
    }

    /** The upper-case latin form of an item's text. */
    private String key(Object item) {
        String text = item instanceof BaseIndexPinyinBean ? ((BaseIndexPinyinBean) item).getTarget() : String.valueOf(item);
        if (text == null) {
            return "";
        }
        // Below API 24 the text is not converted, so an item whose text starts with Chinese
        // characters sorts under "#". The library turns Chinese into pinyin itself on every API
        // level.
        if (Build.VERSION.SDK_INT >= 24) {
            if (toLatin == null) {
                toLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
            }
            text = toLatin.transliterate(text);
        }
        return text.trim().toUpperCase();
    }

    private String letterOf(Object item) {
        String key = key(item);
        return key.isEmpty() || key.charAt(0) < 'A' || key.charAt(0) > 'Z' ? "#" : key.substring(0, 1);
    }

    private int firstPosition(String letter) {
        for (int i = 0; mSourceDatas != null && i < mSourceDatas.size(); i++) {
            if (letterOf(mSourceDatas.get(i)).equals(letter)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (indexes.isEmpty()) {
            return;
        }
        float cell = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / indexes.size();
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < indexes.size(); i++) {
            float y = getPaddingTop() + cell * i + cell / 2 - (fm.ascent + fm.descent) / 2;
            canvas.drawText(indexes.get(i), getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indexes.isEmpty()) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (mPressedShowTextView != null) {
                mPressedShowTextView.setVisibility(GONE);
            }
            return true;
        }
        float cell = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / indexes.size();
        int i = Math.max(0, Math.min(indexes.size() - 1, (int) ((event.getY() - getPaddingTop()) / cell)));
        String letter = indexes.get(i);
        if (mPressedShowTextView != null) {
            mPressedShowTextView.setVisibility(VISIBLE);
            mPressedShowTextView.setText(letter);
        }
        int position = firstPosition(letter);
        if (mLayoutManager != null && position >= 0) {
            mLayoutManager.scrollToPositionWithOffset(position, 0);
        }
        return true;
    }
}
