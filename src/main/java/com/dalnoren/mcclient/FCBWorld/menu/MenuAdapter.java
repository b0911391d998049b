/*
 * Backs the side menu list with an in-memory list of Option rows, each drawn from one layout and a
 * cached ViewHolder. It also keeps a single selected index, set by MenuListView. That row gets the
 * selection background and bold type, and every other row gets the normal background and regular
 * type.
 */
package com.dalnoren.mcclient.FCBWorld.menu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnoren.mcclient.FCBWorld.R;
import com.dalnoren.mcclient.FCBWorld.util.FCBUtils;

import java.util.ArrayList;
import java.util.List;

public class MenuAdapter extends BaseAdapter  {
	
	private Context context;
	
	private ArrayList<Option> optionData = new ArrayList<Option>();
	
	private LayoutInflater mInflater;
	
	private int selectedIndex = -1;

	public MenuAdapter(Context context) {
		this.context = context;
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	
	/**
	 * Appends the row and refreshes any attached views at once; addItems below only appends.
	 */
	public void addItem(final Option item) {
		optionData.add(item);
		notifyDataSetChanged();
	}

	
	public <T extends Option> void addItems(List<T> options){
		optionData.addAll(options);
	}
	
	
	 /**
	  * Each row's own getType() picks the view type, so a Header reports HEADER_TYPE.
	  */
	 public int getItemViewType(int position) {
		Option item = getItem(position);
	   return item.getType();
	 }

	 
	 public int getViewTypeCount() {
	   return 2;
	 }

	
	@Override
	public int getCount() {
		return optionData.size();
	}

	@Override
	public Option getItem(int position) {
		return optionData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * The index is an adapter position, not a list position, and -1 highlights no row; it takes
	 * effect on the next getView.
	 */
	public void setSelectedIndex(int index) {
		this.selectedIndex = index;
	}
	
	
	@Override
	@SuppressLint("NewApi")
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		
		Option option = getItem(position);
		// Recycled rows reuse the ViewHolder kept in the tag, so findViewById runs only when a row
		// is first inflated.
		if (convertView == null) {
			holder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.menu_group, null);
				holder.textView = (TextView) convertView.findViewById(R.id.menuHeaderText);
				holder.imageView = (ImageView) convertView.findViewById(R.id.menu_header_img);
				convertView.setTag(holder);
		} 
		else {
			holder =  (ViewHolder) convertView.getTag();
		}
		
		holder.textView.setText(option.getText());

		// Icon, background and typeface are set on both branches because a recycled view still
		// carries the previous row's image and styling.
		if(option.getResourceIcon() != Header.EMPTY_ICON) {
			holder.imageView.setImageResource(option.getResourceIcon());
		} else {
			holder.imageView.setImageDrawable(null);
		}
		
		if (position == selectedIndex) {
			convertView.setBackgroundColor(context.getResources().getColor(R.color.menu_section_selection_bg));
			holder.textView.setTypeface(FCBUtils.boldTypeFace);
			
		} else {
		    convertView.setBackgroundColor(context.getResources().getColor(R.color.menu_section_bg));
		    holder.textView.setTypeface(FCBUtils.regularTypeFace);
	    }
		    
		
		return convertView;
	}
	
	public static class ViewHolder {
		public TextView textView;
		public ImageView imageView;
	}
}
