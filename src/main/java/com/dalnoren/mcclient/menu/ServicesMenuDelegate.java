package com.dalnoren.mcclient.menu;

import android.view.View;
import android.widget.AdapterView;

/** Opens what a services menu entry stands for. */
public interface ServicesMenuDelegate {

	void onSelectMenu(AdapterView<?> adapterView, View view, ServiceMenuItem menuItem);
}
