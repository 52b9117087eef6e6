// Stand-in for ByteDance's "dragon" reader engine bundled in the Nov SDK (not on Maven Central): the
// page pager view. Plain: it holds the controller's three page views and shows the current one; a
// tap on the left/right third or the middle goes to the gesture listener, I()/E() and x()/q() turn
// to the next/previous page. No animation; auto paging only keeps its state.
package com.dragon.reader.lib.pager;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.commonsdk.biz.proguard.gesture.ClickEvent;
import com.bytedance.sdk.commonsdk.biz.proguard.gesture.PageClickListener;

public class FramePager extends FrameLayout {
    private a_2 controller;
    private int pageTurnMode;
    private PageClickListener gestureListener;
    private boolean autoPaging, autoPaused;
    private final PointF down = new PointF();

    public FramePager(Context context) {
        super(context);
    }

    public a_2 getController() { return controller; }

    public void setController(a_2 controller) {
        this.controller = controller;
        removeAllViews();
        for (View v : new View[]{controller.d(), controller.f(), controller.e()}) addView(v);
        showCurrent();
    }

    public int getPageTurnMode() { return pageTurnMode; }

    public void setPageTurnMode(int mode) { pageTurnMode = mode; }

    public void setSpeedGear(int gear) { }

    public void setPagerGestureListener(PageClickListener listener) { gestureListener = listener; }

    /** Shows the controller's current page view and hides the other two. */
    public void showCurrent() {
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            v.setVisibility(v == controller.e() ? VISIBLE : INVISIBLE);
        }
    }

    private void turn(boolean next) {
        if (controller != null && controller.turn(next)) showCurrent();
    }

    public void I() { turn(true); }

    public void x() { turn(false); }

    public void E(boolean animated) { turn(true); }

    public void q(boolean animated) { turn(false); }

    public void s(int dy) {
        if (controller != null) controller.e().offsetTopAndBottom(dy);
    }

    public void Q() { autoPaging = true; autoPaused = false; }

    public void W() { autoPaused = autoPaging; autoPaging = false; }

    public void b0() { autoPaging = false; autoPaused = false; }

    public boolean f0() { return autoPaging; }

    public boolean g0() { return autoPaused; }

    public boolean i0() { return false; }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            down.set(ev.getX(), ev.getY());
        } else if (ev.getAction() == MotionEvent.ACTION_UP && gestureListener != null
                && Math.abs(ev.getX() - down.x) < 20 && Math.abs(ev.getY() - down.y) < 20) {
            ClickEvent event = new ClickEvent(this);
            event.setPoint(new PointF(ev.getX(), ev.getY()));
            float third = getWidth() / 3f;
            if (ev.getX() < third) gestureListener.onPreviousClick(event);
            else if (ev.getX() > 2 * third) gestureListener.onNextClick(event);
            else gestureListener.onMiddleClick(event);
        }
        return true;
    }
}
