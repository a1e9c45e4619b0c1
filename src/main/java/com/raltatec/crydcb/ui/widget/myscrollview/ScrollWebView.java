/*
 * WebView that shares vertical drags with an enclosing parent set through setParentView. Its own
 * touch listener records the press point and hands every event to a Callback, which decides from
 * the drag direction and from whether the page can still scroll up or down if the parent may
 * intercept. By default the parent gets the gesture when the page is at its top and dragged down,
 * or at its bottom and dragged up; otherwise the WebView keeps it. setCallback replaces this
 * policy.
 */
package com.raltatec.crydcb.ui.widget.myscrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

public class ScrollWebView extends WebView implements View.OnTouchListener{

    private int downY = 0;
    private ViewGroup parentView;

    Callback callback = new Callback() {
        @Override
        public void callback(View v, MotionEvent event) {
            // Lifting the finger re-allows parent interception for the next gesture.
            if(event.getAction() == MotionEvent.ACTION_UP){
                if(parentView!=null){
                    parentView.requestDisallowInterceptTouchEvent(false);
                }
            }else {
                boolean top = canScrollVertically(-1);
                boolean bottom = canScrollVertically(1);
                // canScrollVertically(-1) returning false means the page is already at its top.
                if(!top){
                    //已经在顶部了
                    if(isMoveDown(event)){
                        if(parentView!=null){
                            parentView.requestDisallowInterceptTouchEvent(false);
                        }
                    }else {
                        if(parentView!=null){
                            parentView.requestDisallowInterceptTouchEvent(true);
                        }
                    }
                }else if(parentView!=null){
                    //已经在底部了
                    if(!bottom){
                        if(!isMoveDown(event)){
                            parentView.requestDisallowInterceptTouchEvent(false);
                        }else {
                            parentView.requestDisallowInterceptTouchEvent(true);
                        }
                    }else {
                        parentView.requestDisallowInterceptTouchEvent(true);
                    }
                }
            }


        }
    };

    public ScrollWebView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setOnTouchListener(this);
        setCallback(callback);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Records the start point on ACTION_DOWN; isMoveDown compares later events with it.
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            //赋值开始的y轴位置
            downY = (int)event.getRawY();
        }
        callback.callback(v,event);
        // Returning false leaves the event to the WebView's own handling, so scrolling and clicks
        // still work.
        return false;
    }

    /**
     * True means the finger moved down the screen, since raw Y grows downward.
     */
    public boolean isMoveDown(MotionEvent event){
       int upY = (int)event.getRawY();
       // E.g. pressed at raw Y 400 and now at 450 gives true; an equal Y counts as not moving
       // down.
       if(upY>downY){
           return true;
       }else {
           return false;
       }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setParentView(ViewGroup parentView) {
        this.parentView = parentView;
    }

    public interface Callback{
        void callback(View v, MotionEvent event);
    }
}
