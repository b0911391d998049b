/*
 * Base fragment for a list screen whose rows come from a local ORMLite table kept in sync with a
 * server request. onCreateView inflates the subclass layout and binds the subclass adapter to the
 * ListView over dataList. onResume optionally wipes the table and then calls drawData, which hands
 * FCBFragment.processData callbacks for the request, the database read and the database write.
 * Rows arriving through the load handler replace dataList and re-apply any saved scroll state.
 * Incoming server rows are written in one batch, where a "DEL" status deletes ids instead of
 * saving the row.
 */
package com.dalnoren.mcclient.FCBWorld;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.j256.ormlite.dao.Dao;
import com.dalnoren.mcclient.FCBWorld.model.FCBStatusModel;
import com.dalnoren.mcclient.FCBWorld.model.service.FCBRequestObject;
import com.dalnoren.mcclient.FCBWorld.util.FCBUtils;
import com.dalnoren.mcclient.FCBWorld.util.dataprocess.DataLoadProccessing;
import com.dalnoren.mcclient.FCBWorld.util.dataprocess.IDataProcess;
import com.dalnoren.mcclient.FCBWorld.util.dataprocess.ILoaderHandler;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * 
 * @param <DATA>
 *            Data model to show. Equivalent of dao generic
 */
public abstract class DataListFCBFragment<DATA> extends FCBFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // The layout is inflated without attaching, so getListViewResId must name a ListView
        // inside getViewResId's layout.
        final View view = inflater.inflate(getViewResId(), container, false);

        // Create default options which will be configured
        imageOptions = FCBUtils.createDefaultImageOptions();

        // A fresh list on every view creation; the load handler later refills this same object in
        // place.
        dataList = new ArrayList<DATA>();

        // listView must be set before configureListView, which calls setAdapter on it.
        recoverComponents(view);

        configureListView();

        // Restore position and state of list
        if (savedInstanceState != null) {
            // Only kept here; it is applied to the ListView when data arrives in onGetNewData,
            // because restoring before the adapter has rows would have nothing to scroll to.
            listState = savedInstanceState.getParcelable(LIST_VIEW_STATE_KEY);
        }

        return view;
    }

    protected void recoverComponents(View view) {
        listView = (ListView) view.findViewById(getListViewResId());
    }

    protected void configureListView() {

        // createListAdapter is called after dataList exists, so a subclass adapter can be built
        // over that list.
        adapter = createListAdapter();
        listView.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The reset flag is global in FCBUtils; clearing it here means only the first list
        // fragment resumed after it was set wipes its table.
        if (FCBUtils.mustResetView()) {
            deleteAll();
            FCBUtils.setMustResetView(false);
        }

        drawData();
    }

    /**
     * Delete all stored data, in batches of the limit size
     */
    private void deleteAll() {
        // Batch size for the recursive delete below.
        Long limit = 100l;

        try {
            // Each pass queries at most 100 rows and deletes them; a full batch means more may
            // remain, so it recurses. With 250 rows: 100, 100, then 50, and 50 < 100 stops it.
            // With exactly 200 rows, a third pass deletes 0 and stops.
            int deleted = getDao().delete(getDao().queryBuilder().limit(limit)
                    .query());
            if (deleted == limit.intValue()) {
                deleteAll();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    protected void drawData() {
        processData(new IDataProcess<DATA>() {

            @Override
            public FCBRequestObject<DATA> getRequestObject() {
                return DataListFCBFragment.this.getRequestObject();
            }

            @Override
            public List<DATA> getDataFromDatabase() throws SQLException {
                return DataListFCBFragment.this.getDataFromDB();
            }

            @Override
            public void manageDataOnDB(List<DATA> listData,
                    DataLoadProccessing.FinishDataHandler handlerOnFinish) {
                DataListFCBFragment.this.manageDataList(listData,
                        handlerOnFinish);
            }

            @Override
            public ILoaderHandler<DATA> getLoadHandler() {

                return new ILoaderHandler<DATA>() {

                    @Override
                    public void onGetNewData(List<DATA> tList, boolean lastOne) {
                        // The list is cleared and refilled rather than replaced, so the adapter
                        // keeps working on the same object.
                        dataList.clear();
                        dataList.addAll(tList);

                        adapter.notifyDataSetChanged();

                        // The saved position is re-applied each time a new batch arrives, not only
                        // the first time.
                        if (listState != null) {
                            listView.onRestoreInstanceState(listState);
                        }

                        // The empty view is shown only when the final load is empty, so an empty
                        // earlier result such as an empty database does not trigger it.
                        if (lastOne && (tList == null || tList.size() == 0)) {
                            setEmptyView();
                        }
                    }
                };
            }
        });
    }

    /**
     * Hook for subclasses; does nothing by default.
     */
    protected void setEmptyView() {

    }

    @Override
    public void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
        // Saved under LIST_VIEW_STATE_KEY and read back in onCreateView.
        state.putParcelable(LIST_VIEW_STATE_KEY,
                listView.onSaveInstanceState());
    }

    /**
     * Manages data recover previously. This task is implemented to try to
     * optimize Database access. This is a optimization issue to same data
     * stored.
     */
    protected void manageDataList(final List<DATA> newDataList,
            final DataLoadProccessing.FinishDataHandler handler) {

        // A null list writes nothing but still signals completion, so the load process is not left
        // waiting.
        if (newDataList != null) {
            try {
                // callBatchTasks runs every row write as one batch through the DAO.
                getDao().callBatchTasks(new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        Long timestamp = null;
                        for (DATA data : newDataList) {
                            // The timestamp ends up as that of the last FCBStatusModel in the
                            // list, or null if none is one.
                            manageData(data);
                            if (data instanceof FCBStatusModel) {
                                timestamp = ((FCBStatusModel) data)
                                        .getTimestampActual();
                            }
                        }

                        // Completion is signalled after all rows are written and before the
                        // timestamp is recorded for getServicePath.
                        handler.onFinish();
                        if (timestamp != null) {
                            FCBUtils.manageTimestampPetition(timestamp,
                                    getServicePath());
                        }
                        return null;
                    }
                });

            } catch (Exception e) {
                // Exceptions from the batch are printed, not rethrown to the caller.
                e.printStackTrace();
            }
        } else {
            handler.onFinish();

        }

    }

    /**
     * A null element is skipped.
     */
    protected void manageData(DATA data) throws SQLException {
        // Checks whats operation must do. Creation or Deletion
        if (data != null) {
            if (data instanceof FCBStatusModel) {
                FCBStatusModel dataFcb = (FCBStatusModel) data;
                if (dataFcb.getStatus() != null
                        && dataFcb.getStatus().equals("DEL")) {
                    ((Dao) getDao()).deleteIds(dataFcb.getDeletedIds());
                } else {
                    // createOrUpdate inserts a new row or overwrites the row with the same id.
                    getDao().createOrUpdate(data);
                }
            } else {
                getDao().createOrUpdate(data);
            }

        }
    }

    /**
     * Default database source for the load: the whole table, unfiltered.
     */
    protected List<DATA> getDataFromDB() throws SQLException {
        return getDao().queryForAll();
    }

    /**
     * 
     * @return Data access object
     * @throws SQLException
     */
    protected abstract Dao<DATA, ?> getDao() throws SQLException;

    /**
     * Gets data from server request
     * 
     * @return request to get a list of data
     */
    protected abstract FCBRequestObject<DATA> getRequestObject();

    /**
     * Generates a adapter for view
     */
    protected abstract BaseAdapter createListAdapter();

    /**
     * Layout resource id
     */
    protected abstract int getViewResId();

    /**
     * List view resource id
     */
    protected abstract int getListViewResId();

    /**
     * Service path
     */
    protected abstract String getServicePath();

    /**
     * Bundle key that links onSaveInstanceState to onCreateView.
     */
    private static final String LIST_VIEW_STATE_KEY = "listViewState";

    // ListView
    protected List<DATA> dataList;
    protected ListView listView;
    /**
     * Scroll state restored from the bundle, waiting to be applied once rows arrive.
     */
    private Parcelable listState;

    // Image utils
    protected DisplayImageOptions imageOptions;

    // Adapters
    protected BaseAdapter adapter;
}
