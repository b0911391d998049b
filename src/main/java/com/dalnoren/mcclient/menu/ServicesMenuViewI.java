package com.dalnoren.mcclient.menu;

/** A view that shows the services menu. */
public interface ServicesMenuViewI {

	boolean addNewService(ServiceMenuItem serviceItem);

	void refreshService(String serviceName);

	void refreshServices();

	void registerMenuDelegate(ServicesMenuDelegate delegate);

	void registerMenuDataSource(ServicesMenuDataSourceI dataSource);
}
