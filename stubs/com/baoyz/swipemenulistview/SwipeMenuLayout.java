// Stand-in for SwipeMenuListView (com.baoyz.swipemenulistview, no registry serves it): a row: the adapter's view over its menu buttons, slid aside to show them.
package com.baoyz.swipemenulistview;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

class SwipeMenuLayout extends FrameLayout {
    interface OnItemClick {
        void onClick(SwipeMenuLayout layout, SwipeMenu menu, int index);
    }

    private final LinearLayout menuView;
    private final SwipeMenu menu;
    private final int direction;
    private View contentView;
    private int position;
    private boolean open;

    SwipeMenuLayout(View contentView, SwipeMenu menu, int direction, OnItemClick onItemClick) {
        super(menu.getContext());
        this.menu = menu;
        this.direction = direction;
        menuView = new LinearLayout(getContext());
        menuView.setOrientation(LinearLayout.HORIZONTAL);
        List<SwipeMenuItem> items = menu.getMenuItems();
        for (int i = 0; i < items.size(); i++) {
            SwipeMenuItem item = items.get(i);
            TextView button = new TextView(getContext());
            button.setText(item.getTitle());
            button.setTextColor(item.getTitleColor());
            if (item.getTitleSize() > 0) button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
            button.setGravity(Gravity.CENTER);
            button.setBackground(item.getBackground());
            final int index = i;
            button.setOnClickListener(v -> onItemClick.onClick(this, this.menu, index));
            menuView.addView(button, new LinearLayout.LayoutParams(item.getWidth(), LinearLayout.LayoutParams.MATCH_PARENT));
        }
        menuView.setVisibility(INVISIBLE);
        addView(menuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                direction == SwipeMenuListView.DIRECTION_LEFT ? Gravity.END : Gravity.START));
        setContentView(contentView);
    }

    View getContentView() {
        return contentView;
    }

    void setContentView(View view) {
        if (view == contentView) return;
        if (contentView != null) removeView(contentView);
        contentView = view;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        view.setTranslationX(open ? openOffset() : 0);
    }

    int getPosition() {
        return position;
    }

    void setPosition(int position) {
        this.position = position;
    }

    boolean isOpen() {
        return open;
    }

    private int menuWidth() {
        int width = 0;
        for (SwipeMenuItem item : menu.getMenuItems()) width += item.getWidth();
        return width;
    }

    private float openOffset() {
        return direction == SwipeMenuListView.DIRECTION_LEFT ? -menuWidth() : menuWidth();
    }

    /** Follows the finger: dx is how far it moved since the swipe began. */
    void drag(float dx) {
        float start = open ? openOffset() : 0;
        float offset = start + dx;
        float limit = openOffset();
        offset = limit < 0 ? Math.max(limit, Math.min(0, offset)) : Math.min(limit, Math.max(0, offset));
        menuView.setVisibility(offset != 0 ? VISIBLE : INVISIBLE);
        contentView.setTranslationX(offset);
    }

    /** Ends a swipe: open when dragged past half of the menu, else closed. */
    void settle() {
        if (Math.abs(contentView.getTranslationX()) > menuWidth() / 2f) openMenu();
        else closeMenu();
    }

    void openMenu() {
        open = true;
        menuView.setVisibility(VISIBLE);
        contentView.animate().translationX(openOffset()).setDuration(150).start();
    }

    /**
     * Here closeMenu animates over 150 ms, so a recycled row slides shut as the adapter rebinds
     * it. The library's closeMenu snaps shut at once, and its smoothCloseMenu is the animated one.
     */
    void closeMenu() {
        open = false;
        contentView.animate().translationX(0).setDuration(150).withEndAction(() -> {
            if (!open) menuView.setVisibility(INVISIBLE);
        }).start();
    }
}
