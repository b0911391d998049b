package com.dalnoren.mcclient.menu;

import java.util.List;

/** Gives the entries of a box of the services menu ("services" is the main one); the list may be added to. */
public interface ServicesMenuDataSourceI {

	List<ServiceMenuItem> getMenuItems(String box) throws Exception;
}
