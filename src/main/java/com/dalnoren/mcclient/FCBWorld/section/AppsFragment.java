/*
 * Lists apps fetched from a service request and opens each app's link when its row is tapped.
 * onCreateView builds the empty list, the adapter and the ListView, then loadApps starts a
 * DataLoadNotCacheableProcessing run with an IDataProcess that supplies the request. Its load
 * handler replaces the shared apps list on the UI thread and tells the adapter to redraw. The
 * adapter reads apps directly, so that list is the only store of rows.
 */
package com.dalnoren.mcclient.FCBWorld.section;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.dalnoren.mcclient.FCBWorld.FCBFragment;
import com.dalnoren.mcclient.FCBWorld.MyApplication;
import com.dalnoren.mcclient.FCBWorld.R;
import com.dalnoren.mcclient.FCBWorld.model.App;
import com.dalnoren.mcclient.FCBWorld.model.service.FCBRequestObject;
import com.dalnoren.mcclient.FCBWorld.model.service.FCBResponseHandler;
import com.dalnoren.mcclient.FCBWorld.model.service.FCBServiceManager;
import com.dalnoren.mcclient.FCBWorld.util.FCBUtils;
import com.dalnoren.mcclient.FCBWorld.util.dataprocess.DataLoadNotCacheableProcessing;
import com.dalnoren.mcclient.FCBWorld.util.dataprocess.DataLoadProccessing;
import com.dalnoren.mcclient.FCBWorld.util.dataprocess.IDataProcess;
import com.dalnoren.mcclient.FCBWorld.util.dataprocess.ILoaderHandler;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * Fragment listing other apps
 *
 */

public class AppsFragment extends FCBFragment {

	

	/**
	 * Backing data for the adapter; each load callback replaces it as a whole and never appends to
	 * it.
	 */
	private List<App> apps;
	private ListView appListView;
	private AppListAdapter adapter;
	
	private static final String SCREEN_NAME = "/apps-oficials";


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View container_view = inflater.inflate(R.layout.fragment_apps,
				container, false);

		// The list must exist before the adapter is attached, since getCount reads its size as
		// soon as the ListView asks.
		apps = new ArrayList<App>();
		adapter = new AppListAdapter(getActivity(), 0);

		
		appListView = (ListView) container_view
				.findViewById(R.id.apps_listview);

		appListView.setAdapter(adapter);
		
		loadApps();
		
		return container_view;
	}
	
	@Override
	public void onStart() {
		super.onStart();
		setHeading(R.string.More_apps);
	
	}
	

	@Override
	public void onResume() {
		super.onResume();

		MyApplication.setAnalyticsScreenVisit(SCREEN_NAME);

	}
	
	


	

	protected void loadApps() {

		IDataProcess<App> loadDataProc = new IDataProcess<App>() {

			@Override
			public FCBRequestObject<App> getRequestObject() {

				// The TypeToken subclass keeps the generic type List<App> at run time, which a
				// plain List.class would lose to erasure.
				return FCBServiceManager.getApps(new FCBResponseHandler<App>(
						new TypeToken<List<App>>() {
						}.getType()));
			}

			@Override
			public List<App> getDataFromDatabase() throws SQLException {
				return null;
			}

			@Override
			public void manageDataOnDB(List<App> listData,
					DataLoadProccessing.FinishDataHandler handlerOnFinish) {

			}

		

			@Override
			public ILoaderHandler<App> getLoadHandler() {

				return new ILoaderHandler<App>() {

					@Override
					public void onGetNewData(final List<App> dataList,
							boolean isLastOne) {

						// The fragment may be detached before the data arrives; getActivity() is
						// then null and the result is dropped.
						final Activity activity = getActivity();
						if (activity == null) {
							return;
						}
						// The list and adapter are changed only on the UI thread, as the ListView
						// requires.
						activity.runOnUiThread(new Runnable() {
							public void run() {
							
								// Clearing first makes each callback a full replacement, whatever
								// isLastOne says: calls with 3 and then 5 apps leave 5 rows.
								apps.clear();
								apps.addAll(dataList);
								adapter.notifyDataSetChanged();
							

							}
						});

					}
				};

			}
		};

		DataLoadNotCacheableProcessing<App> loader = new DataLoadNotCacheableProcessing<App>(
				getActivity(), loadDataProc);

		loader.execute();

	}

	
	   
       
       /**
        * Typed on String but holds no items of its own; getCount and getView go straight to the
        * fragment's apps list.
        */
       private class AppListAdapter extends ArrayAdapter<String>{
    	      	
		   private LayoutInflater inflater;
		   private DisplayImageOptions imageOptions;
		   
		   
	            public AppListAdapter(Context context, int textViewResourceId) { 
	            	
	                   super(context, textViewResourceId);

	                   imageOptions = FCBUtils.createDefaultImageOptions();
	                   // Needs the fragment attached; it is created in onCreateView, when
	                   // getActivity() is already set.
	                   inflater = getActivity().getLayoutInflater();
	            }

	            @Override
	            public int getCount() {
	            	
	            	return apps.size();
	            }	           

	            @Override
	            public View getView(int position, View convertView, ViewGroup parent) {

	            	
	            	ViewHolder holder = null;

	            	// A recycled row already carries its ViewHolder in its tag, so findViewById
	            	// runs only when a row is first inflated.
	            	if (convertView == null) {

	            		convertView = inflater.inflate(R.layout.apps_row, parent,
	            				false);

	            		holder = new ViewHolder();
	            		holder.rowContainer = (RelativeLayout) convertView.findViewById(R.id.app_row_layout);
	            		holder.image = (ImageView) convertView.findViewById(R.id.app_image);
	            		
	            		holder.appText = (TextView) convertView.findViewById(R.id.app_name);
	          

	            		convertView.setTag(holder);

	            	} else {

	            		holder = (ViewHolder) convertView.getTag();

	            	}

	            	final App app = apps.get(position);

	            	// A null entry hides the row instead of binding it.
	            	if(app != null){
	            		convertView.setVisibility(View.VISIBLE);
	            	
		            	   
	            		holder.appText.setText(app.getName());
	            		
	                    ImageLoader.getInstance().displayImage(app.getIcon(),holder.image , imageOptions);
	                  
	                    	// The listener is set on every bind, so a recycled row opens the app
	                    	// now at its position, not the one it showed before.
	                    	holder.rowContainer.setOnClickListener(new View.OnClickListener() {
								
								@Override
								public void onClick(View v) {
									
									// The analytics event is sent only when the app has a label;
									// the link opens either way.
									if(app.getLabelAnalytics()!=null){
									MyApplication.setAnalyticsEvent("menu", "anar-mes-apps", app.getLabelAnalytics());
									} 
																	
									// Open the app link in an external viewer
									Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(app.getLink()));
			                        startActivity(i);

								}
							});
	                    
	            	
	            	}else{
	            		convertView.setVisibility(View.GONE);
	            	}
	         

	                   return convertView;
	            }            
	            

	         
				private class ViewHolder {

					
					TextView appText;
					ImageView image;
					RelativeLayout rowContainer;

            	}
            	
	           
       
       }

	
}
