package com.pl.barcelona.core.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that asks for more rows when its last row comes into view. It asks once per page: the
 * caller clears the loading flag when the rows arrive, and can switch paging off.
 */
public class EndlessRecyclerView extends RecyclerView {
    private boolean canLoadMore = true;
    private boolean loading = false;
    @Nullable
    private EndReachedListener onLoadMore;

    public EndlessRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public EndlessRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                LayoutManager layoutManager = getLayoutManager();
                Adapter<?> adapter = getAdapter();
                if (!(layoutManager instanceof LinearLayoutManager) || adapter == null || dy <= 0) {
                    return;
                }
                int last = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                if (canLoadMore && !loading && onLoadMore != null && last >= adapter.getItemCount() - 1) {
                    loading = true;
                    onLoadMore.onEndReached();
                }
            }
        });
    }

    public void setOnLoadMore(@Nullable EndReachedListener listener) {
        this.onLoadMore = listener;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    /** The player info pages' names for the same: the listener asked for more rows, and paging on or off. */
    public void setEndlessRecyclerViewListener(@Nullable EndReachedListener listener) {
        setOnLoadMore(listener);
    }

    public boolean isLoadMoreEnabled() {
        return canLoadMore;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        setCanLoadMore(enabled);
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
