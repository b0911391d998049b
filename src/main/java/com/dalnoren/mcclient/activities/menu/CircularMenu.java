/*
 * Lays out service menu entries as icons spaced evenly around a circle whose diameter is the
 * screen width, with a home entry always added in front. A registered data source supplies the
 * item lists, keyed by box name, and a registered delegate receives the final selection, so both
 * must be set before refreshServices runs or an icon is tapped. Tapping an item whose box has
 * child items hides the current circle and appends a sub-circle with a back icon at its centre.
 * Tapping any other item zooms the menu out, passes the item to the delegate and finishes the
 * activity. The main circle is tagged so that showMainServicesCirlce can keep it while dropping
 * every sub-circle.
 */
package com.dalnoren.mcclient.activities.menu;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.FloatMath;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.adapters.dwres.ResourcesManagerFactory;
import com.dalnoren.mcclient.adapters.dwres.ResourcesManagerI;
import com.dalnoren.mcclient.menu.ServiceMenuItem;
import com.dalnoren.mcclient.menu.ServicesMenuDataSourceI;
import com.dalnoren.mcclient.menu.ServicesMenuDelegate;
import com.dalnoren.mcclient.menu.ServicesMenuViewI;

import java.util.List;

/**
 * Class that displays the services menu as a circular menu
 * 
 */
public class CircularMenu extends LinearLayout implements ServicesMenuViewI {

	private static final String LOG_TAG = "CircularMenu";
	
	private static final String MAIN_SERVICE_CIRCLE_TAG = "mainCirle";
	
	public static final String HOME_MENU_OPTION = "home";

	private ServicesMenuDelegate menuDelegate;
	private ServicesMenuDataSourceI menuDataSource;
	
	protected ResourcesManagerI resManager = ResourcesManagerFactory
			.getResourcesManager();

	private RelativeLayout mainServicesContainer;
	
	private Activity activity;
	
	private int circleWidth;

	public CircularMenu(Activity context) {
		super(context);

		init(context);
	}

	public CircularMenu(Activity context, AttributeSet attrs) {

		super(context, attrs);

		init(context);
	}

	/**
	 * Initializes the view
	 * 
	 * @param activity
	 */
	private void init(Activity activity) {

		this.activity = activity;
		
		// setPadding takes raw pixels, so this 100-pixel top offset is not scaled by screen
		// density.
		this.setPadding(0, 100, 0, 0);
		
		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager wm = (WindowManager) activity
		        .getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(metrics);

		// Both the circle width and its height are based on the screen width, so the menu is a
		// square, full-width area.
		this.circleWidth = metrics.widthPixels;
		
		this.mainServicesContainer = new RelativeLayout(activity);
		int iconSize = activity.getResources().getDimensionPixelSize(R.dimen.menuIconWidth);
		// The main circle is one icon size taller than it is wide; sub-circles are made exactly
		// square.
		this.mainServicesContainer.setLayoutParams(new LinearLayout.LayoutParams(this.circleWidth, this.circleWidth + iconSize));
		this.mainServicesContainer.setTag(MAIN_SERVICE_CIRCLE_TAG);
		this.addView(this.mainServicesContainer);

	}
	
	/**
	 * Replaces the activity used for resources, inflation and the final finish() call.
	 */
	public void setCurrentActivity(CommonAbstractActivity activity){
		this.activity = activity;
	}

	@Override
	public boolean addNewService(ServiceMenuItem serviceItem) {
		// Ignores the passed item and rebuilds every icon from the data source, so the new service
		// shows only if the data source already returns it.
		refreshServices();
		return true;
	}

	@Override
	public void refreshService(String serviceName) {
		refreshServices();
	}

	@Override
	public void refreshServices() {

		this.mainServicesContainer.removeAllViews();
		
		try {
			// If no data source has been registered, or it fails, the exception is caught below,
			// only logged, and the circle stays empty.
			List<ServiceMenuItem> items = menuDataSource.getMenuItems("services");
			
			ServiceMenuItem homeItem = new ServiceMenuItem();
			homeItem.setTitle(activity.getString(R.string.menu_home));
			homeItem.setTitleIconUrl("res://drawable/home_icon");
			homeItem.setBox(HOME_MENU_OPTION);
			
			// Index 0 maps to i = 1 in the layout loop, which puts the home entry at the top of
			// the circle.
			items.add(0, homeItem);
			
			paintElementsInCircle(items, this.mainServicesContainer, true);
		}catch (Exception e){
			Log.e(LOG_TAG, "Error loading services", e);
		}
	}
	
	/**
	 * Paint in a circular menu the elements to paint
	 * @param items elements to paint
	 * @param container layout where the elements will be added
	 * @param mainCircle whether the container is the main services circle
	 */
	private void paintElementsInCircle(List<ServiceMenuItem> items, RelativeLayout container, boolean mainCircle){
		
		int iconSize = activity.getResources().getDimensionPixelSize(R.dimen.menuIconWidth);
		int xCenter = this.circleWidth / 2;
		int yCenter = this.circleWidth / 2;
		// Radius example: with a 1080 px width and 100 px icons, the radius is 540 - 100 = 440, or
		// 540 - 50 = 490 when there are more than 7 items, which spreads crowded circles further
		// apart.
		int radio = (this.circleWidth / 2) - (iconSize);
		
		if (items.size()>7){
			radio = (this.circleWidth / 2) - (iconSize/2);
		}

		Log.i(LOG_TAG, "test_dimension is  " + activity.getResources().getDimensionPixelSize(R.dimen.test_dimension));
        
        // The elements are spread evenly around the circle, the first one at the top
        float angle;
        
        for (int i=1; i <= items.size(); i++) {
        	
            // Angle example for 4 items: i = 1 gives π/2 (top), i = 2 gives 0 (right), i = 3 gives
            // -π/2 (bottom) and i = 4 gives left, so the items run clockwise. y subtracts the sine
            // because screen y grows downward.
            angle = (float) (2*Math.PI*(1-i)/items.size()+Math.PI/2);
            final int x = (int) (xCenter + radio*FloatMath.cos(angle));
            final int y = (int) (yCenter - radio*FloatMath.sin(angle));
            
            final ServiceMenuItem menuItem = items.get(i-1);
            
            final LinearLayout menuView = (LinearLayout)View.inflate(activity, R.layout.menu_icon, null);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            
            Log.i(LOG_TAG, "Inserting child " + i +"view in x : " + x + " and y : " + y);
            
            // The margins move the view's top-left corner so that the icon, which sits above its
            // label, is centred on the computed point.
            params.leftMargin = x - (iconSize/2);
            params.topMargin = y - (iconSize/2 + activity.getResources().getDimensionPixelSize(R.dimen.menuTextSize)/2);
            
            menuView.setLayoutParams(params);
            
            ImageView menuIconView = (ImageView) menuView.findViewById(R.id.serviceIcon);
            this.resManager.setImageForSource(menuItem.getTitleIconUrl(), menuIconView);
            
            TextView menuTextView = (TextView) menuView.findViewById(R.id.serviceName);
            menuTextView.setText(menuItem.getTitle());
            
            container.addView(menuView);
            
            ImageView pressEffect = (ImageView)menuView.findViewById(R.id.pressEffect);

        	pressEffect.setOnClickListener(new OnClickListener() {	
    			@Override
    			public void onClick(View v) {
    				try {
    					// A null box is treated as a leaf and is never looked up in the data
    					// source.
    					List<ServiceMenuItem> items = null;
    					if (menuItem.getBox()!= null){
    						items = menuDataSource.getMenuItems(menuItem.getBox());
    					}
    					
    					// The "inbox" box is always a leaf, even when the data source returns
    					// children for it.
    					if ("inbox".equals(menuItem.getBox()) || items == null || items.size()==0){
    						hideMenuAfterSelection(menuView, menuItem);
    						
    					} else {
    						// Show a new circle menu
    						
    						container.setVisibility(View.GONE);
    						
    						RelativeLayout serviceContainer;
    						serviceContainer = new RelativeLayout(activity);
    						serviceContainer.setLayoutParams(new LinearLayout.LayoutParams(circleWidth, circleWidth));
    						// The sub-circle is appended as a new child of this layout, which
    						// makes isSubMenuShown return true while the hidden circle stays in
    						// place.
    						addView(serviceContainer);
    						
    						paintElementsInCircle(items, serviceContainer, false);
    					}
    				}catch(Exception e){
    					Log.e(LOG_TAG, "Error loading services for section " + menuItem.getBox(), e);
    				}
    			}
    		});
        	
        	// The back button icon is only in no main circles
        	if (!mainCircle){
        		
        		// The back icon sits at the circle centre, which no item occupies because every
        		// item is placed at radius distance.
        		LinearLayout backView = (LinearLayout)View.inflate(activity, R.layout.menu_icon, null);
                params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                
                params.leftMargin = xCenter - (iconSize/2);
                params.topMargin = yCenter - (iconSize/2 + activity.getResources().getDimensionPixelSize(R.dimen.menuTextSize)/2);
                
                backView.setLayoutParams(params);
                ImageView backIconView = (ImageView) backView.findViewById(R.id.serviceIcon);
                this.resManager.setImageForSource("res://drawable/back_icon", backIconView);
                
                TextView backTextView = (TextView) backView.findViewById(R.id.serviceName);
                backTextView.setText(activity.getString(com.facebook.android.R.string.c_back));
                
                container.addView(backView);
                
                ImageView backPressEffect = (ImageView)backView.findViewById(R.id.pressEffect);
            	backPressEffect.setOnClickListener(new OnClickListener() {	
        			@Override
        			public void onClick(View v) {
        				// Back removes this sub-circle and reveals the main circle, not the circle
        				// it was opened from.
        				removeView(container);
    					mainServicesContainer.setVisibility(View.VISIBLE);
        			}
        		});
        	}
        }
	}
	
	/**
	 * Indicates if a subMenu is shown
	 * @return true if there is more than one circle in the menu
	 */
	public boolean isSubMenuShown(){
		// The main circle is always a child, so any extra child means a sub-circle is present.
		int children =  this.getChildCount();
		return (children>1);
	}
	
	/**
	 * Shows the main services circle again (in case one of them was removed)
	 */
	public void showMainServicesCirlce(){
		int children =  this.getChildCount();
		
		// Iterate backwards so that removing a child does not shift the remaining ones
		for(int i = children - 1; i >= 0; i--){
			View child = this.getChildAt(i);
			
			if (MAIN_SERVICE_CIRCLE_TAG.equals(child.getTag())){
				child.setVisibility(View.VISIBLE);
			} else {
				this.removeViewAt(i);
			}
		}
	}

	/**
	 * Hides the menu with a smooth zoom out
	 */
	public void hideMenu(){
		// With null arguments no delegate is called, but the activity is still finished once the
		// animation ends.
		hideMenuAfterSelection(null, null);
	}
	
	private void hideMenuAfterSelection(final View menuView, final ServiceMenuItem menuItem){
		Animation zoomExitAnimation = AnimationUtils.loadAnimation(activity, R.anim.zoom_exit);
		zoomExitAnimation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
        		// Stays GONE after the animation so the zoomed-out menu does not reappear. The
        		// delegate runs only for a real selection, and finish() is called in both cases.
        		setVisibility(View.GONE);
        		
        		if (menuView!=null && menuItem!=null){
        			menuDelegate.onSelectMenu(null, menuView, menuItem);
        		}

        		// Finish the activity to return to the back activity
        		activity.finish();
        		
            }
        });
		
		this.startAnimation(zoomExitAnimation);
	}

	@Override
	public void registerMenuDelegate(ServicesMenuDelegate delegate) {
		this.menuDelegate = delegate;

	}

	@Override
	public void registerMenuDataSource(ServicesMenuDataSourceI dataSource) {
		this.menuDataSource = dataSource;
	}
}
