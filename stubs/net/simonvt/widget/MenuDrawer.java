// Stand-in for MenuDrawer (net.simonvt.widget, no registry serves it): a side menu under the content, shown by sliding the content aside (button or drag).
package net.simonvt.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class MenuDrawer extends FrameLayout {
    public static final int TOUCH_MODE_NONE = 0;
    public static final int TOUCH_MODE_BEZEL = 1;
    public static final int TOUCH_MODE_FULLSCREEN = 2;

    private final FrameLayout menuContainer;
    private final FrameLayout contentContainer;
    private final int touchSlop;
    private final int bezelSize;
    private int menuSize;
    private int touchMode = TOUCH_MODE_BEZEL;
    private boolean menuVisible;
    private boolean dragging;
    private float downX;
    private float downY;
    private float startOffset;

    public MenuDrawer(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        bezelSize = (int) (24 * density);
        menuSize = (int) (260 * density);
        menuContainer = new FrameLayout(context);
        contentContainer = new FrameLayout(context);
        menuContainer.setVisibility(INVISIBLE);
        addView(menuContainer, new LayoutParams(menuSize, LayoutParams.MATCH_PARENT));
        addView(contentContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMenuView(View view) {
        menuContainer.removeAllViews();
        menuContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setContentView(View view) {
        contentContainer.removeAllViews();
        contentContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMenuSize(int size) {
        menuSize = size;
        menuContainer.getLayoutParams().width = size;
        menuContainer.requestLayout();
    }

    public void setTouchMode(int mode) {
        touchMode = mode;
    }

    public boolean isMenuVisible() {
        return menuVisible;
    }

    public void toggleMenu() {
        if (menuVisible) closeMenu();
        else openMenu();
    }

    public void openMenu() {
        menuVisible = true;
        menuContainer.setVisibility(VISIBLE);
        contentContainer.animate().translationX(menuSize).setDuration(200).start();
    }

    public void closeMenu() {
        menuVisible = false;
        contentContainer.animate().translationX(0).setDuration(200).withEndAction(() -> {
            if (!menuVisible) menuContainer.setVisibility(INVISIBLE);
        }).start();
    }

    private boolean canStartDrag(float x) {
        if (menuVisible) return x >= contentContainer.getTranslationX();
        switch (touchMode) {
            case TOUCH_MODE_FULLSCREEN: return true;
            case TOUCH_MODE_BEZEL: return x <= bezelSize;
            default: return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                startOffset = contentContainer.getTranslationX();
                dragging = false;
                // a tap on the content beside an open menu closes it
                return menuVisible && downX >= startOffset;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (canStartDrag(downX) && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    menuContainer.setVisibility(VISIBLE);
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return canStartDrag(ev.getX());
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    menuContainer.setVisibility(VISIBLE);
                }
                if (dragging) {
                    float offset = Math.max(0, Math.min(menuSize, startOffset + ev.getX() - downX));
                    contentContainer.setTranslationX(offset);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (contentContainer.getTranslationX() > menuSize / 2f) openMenu();
                    else closeMenu();
                } else if (menuVisible) {
                    closeMenu();
                }
                return true;
            default:
                return false;
        }
    }
}
