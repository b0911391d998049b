// Stand-in for MenuDrawer (net.simonvt.widget, no registry serves it): puts an activity's content into a MenuDrawer and drives its menu.
package net.simonvt.widget;

import android.app.Activity;
import android.view.View;

public class MenuDrawerManager {
    private final Activity activity;
    private final MenuDrawer menuDrawer;

    public MenuDrawerManager(Activity activity, int dragMode) {
        this(activity, dragMode, 0);
    }

    /** dragMode and position are kept for the callers' sake: the menu always slides the content from the left. */
    public MenuDrawerManager(Activity activity, int dragMode, int position) {
        this.activity = activity;
        this.menuDrawer = new MenuDrawer(activity);
    }

    public MenuDrawer getMenuDrawer() {
        return menuDrawer;
    }

    /** Shows the view as the activity's content, inside the drawer. */
    public void setContentView(View view) {
        menuDrawer.setContentView(view);
        activity.setContentView(menuDrawer);
    }

    public void setMenuView(View view) {
        menuDrawer.setMenuView(view);
    }

    public void toggleMenu() {
        menuDrawer.toggleMenu();
    }

    public void openMenu() {
        menuDrawer.openMenu();
    }

    public void closeMenu() {
        menuDrawer.closeMenu();
    }

    public boolean isMenuVisible() {
        return menuDrawer.isMenuVisible();
    }
}
