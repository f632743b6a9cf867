/*
 * Keeps a list of items and turns each one into a row, with subclasses supplying the layout id per
 * view type and the binding in bindItem. onCreateViewHolder inflates the row, builds the holder
 * through createViewHolder and gives it a click handler that passes the clicked position and item
 * to every registered ItemClickListener and to an optional DelayedItemClickListener. appendData,
 * prependData and replaceData change the list and notify RecyclerView. A DataChangeObserver
 * registered in the constructor shows or hides the empty view after each notification.
 * setDataSilently swaps the list without notifying, so the caller must notify afterwards.
 */
package com.brilaria.fastxtrend.view.rv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.tools.ListUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import listener.ViewClickListener;


/**
 * 列表基础适配器
 */
public abstract class BaseListAdapter<D, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private static final String TAG = "a";
    RecyclerView recyclerView;
    protected Context context;
    private List<D> data;//数据源承载结构
    protected View emptyView;//空数据页面
    /**
     * Zero by default, so clicks reach the item listeners synchronously unless
     * setDelayedClickListener sets a positive delay.
     */
    private long delayMillis = 0;
    private DelayedItemClickListener delayListener;
    /**
     * Stays null until the first add or set call, and the click handler returns early while it is
     * null or empty.
     */
    private List<ItemClickListener<VH>> clickListeners;

    public static boolean isEmptyCollection(Collection<?> list) {
        return list == null || list.size() == 0;
    }

    public BaseListAdapter(List<D> dataList) {
        // A null argument becomes a new empty list, so data is never null after construction;
        // otherwise the caller's own list object is kept rather than a copy.
        this.data = dataList == null ? new ArrayList<D>() : dataList;
        // Registered once here so that every notify call, from this class or a subclass, refreshes
        // the empty view.
        registerAdapterDataObserver(new DataChangeObserver());
    }

    public void addItemClickListener(ItemClickListener<VH> clickListener) {
        if (isEmptyCollection(clickListeners)) {
            clickListeners = new ArrayList<>();
        }
        clickListeners.add(clickListener);
    }

    /**
     * 追加数据
     */
    public void appendData(List<D> dataList, RecyclerView recyclerView) {
        if (dataList == null) {
            return;
        }

        if (data == null) {
            data = new ArrayList<>();
        }

        data.addAll(dataList);

        // With a null recyclerView nothing is notified, so the rows and the empty view keep their
        // old state until a later notify.
        notifyDataSetChangedSafely(recyclerView);
    }

    /**
     * 插入数据到List头部
     */
    public void prependData(List<D> dataList, RecyclerView recyclerView) {
        if (dataList == null) {
            return;
        }

        if (data == null) {
            data = new ArrayList<>();
        }

        data.addAll(0, dataList);

        // Announces only the inserted range: prepending 3 items to 5 marks positions 0 to 2 as
        // new, and the old items shift to 3 to 7.
        notifyItemRangeInserted(0,dataList.size());
    }

    protected void updateEmptyView() {
        if (emptyView != null) {
            // The empty view shows only when the count is exactly zero and is GONE otherwise, so
            // it frees its space.
            boolean emptyViewVisible = getItemCount() == 0;
            emptyView.setVisibility(emptyViewVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Receives the same position that was used to fetch item, so the two always match.
     */
    abstract protected void bindItem(VH holder, int position, D item);

    public ItemClickListener getItemClickListener(int position) {
        if (ListUtils.isNotEmpty(clickListeners)) {
            return clickListeners.get(position);
        }
        return null;
    }

    /**
     * 获取list集合 数据
     */
    public D getItem(int position) {
        return data.get(position);
    }

    /**
     * 获取数据列表
     */
    public List<D> getData() {
        return data;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        updateEmptyView();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // The holder's binding adapter position is read again, and that value is used both for the
        // lookup and as the position passed to bindItem.
        bindItem(holder, holder.getBindingAdapterPosition(), data.get(holder.getBindingAdapterPosition()));
    }

    @Override
    public VH onCreateViewHolder(ViewGroup v, int viewType) {
        // Captured from the parent each time a holder is created, so context is null until the
        // first row is inflated.
        context = v.getContext();
        View view = LayoutInflater.from(context).inflate(getItemLayoutId(viewType), v, false);
        final VH viewHolder = createViewHolder(view, viewType);
        viewHolder.itemView.setOnClickListener(new ViewClickListener() {
            // Reads the position again when the posted runnable runs, because the row may have
            // been rebound or removed during the delay; isValidIndex then skips the dispatch.
            private void dispatchItemClick(RecyclerView.ViewHolder viewHolder) {
                final int position = viewHolder.getBindingAdapterPosition();
                if (ListUtils.isValidIndex(data, position)) {
                    for (Object clickListener : clickListeners) {
                        ((ItemClickListener) clickListener).onItemClick(viewHolder, position, data.get(position));
                    }
                }
            }

            @Override
            public void onViewClick(View v) {
                // Without item listeners the click is dropped entirely, including the delayed
                // listener.
                if (isEmptyCollection(clickListeners)) {
                    return;
                }

                // delayMillis chooses this path and sets the delay of the item listeners. The
                // delayed listener fires at once and the item listeners fire afterwards.
                if (delayMillis > 0) {
                    // Posted on the row's own view, so it runs on the UI thread; with delayMillis
                    // 300 the item listeners run about 300 ms after the click.
                    viewHolder.itemView.postDelayed(() -> dispatchItemClick(viewHolder), delayMillis);

                    final int position = viewHolder.getBindingAdapterPosition();
                    if (delayListener != null && ListUtils.isValidIndex(data, position)) {
                        delayListener.onDelayedItemClick(position, data.get(position));
                    }
                } else {
                    // Without a delay, every item listener runs first and then the delayed
                    // listener runs, all within the same click.
                    final int position = viewHolder.getBindingAdapterPosition();
                    if (ListUtils.isValidIndex(data, position)) {
                        for (Object clickListener : clickListeners) {
                            ((ItemClickListener) clickListener).onItemClick(viewHolder, position, data.get(position));
                        }

                        if (delayListener != null) {
                            delayListener.onDelayedItemClick(position, data.get(position));
                        }
                    }
                }
            }
        });
        return viewHolder;
    }

    /**
     * 安全的调用notifyDataSetChanged，避免RecyclerView在运行Layout过程中调用notifyDataSetChanged导致的问题
     */
    public void notifyDataSetChangedSafely(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }

        // A change notified while RecyclerView is laying out is posted to run after the current
        // layout pass instead of running immediately.
        if (recyclerView.isComputingLayout()) {
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    notifyDataSetChanged();
                }
            });
        } else {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // Safe without a null check because every path that assigns data replaces null with a
        // list.
        return data.size();
    }


    abstract public int getItemLayoutId(int viewType);

    /**
     * 点击监听事件
     *
     * @param delayMillis 大于0时延迟分发点击
     * @param listener    延时监听
     */
    public void setDelayedClickListener(long delayMillis, DelayedItemClickListener listener) {
        // A delay of zero or less keeps dispatch synchronous, and the listener is then called
        // after the item listeners.
        this.delayMillis = delayMillis;
        this.delayListener = listener;
    }

    /**
     * 设置空数据页面
     */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        // Applies the current item count at once, without waiting for a data change.
        updateEmptyView();
    }

    public void setItemClickListener(ItemClickListener<VH> clickListener) {
        if (isEmptyCollection(clickListeners)) {
            clickListeners = new ArrayList<>();
        }
        // Drops every listener added earlier, so afterwards exactly one item listener is
        // registered.
        clickListeners.clear();
        clickListeners.add(clickListener);
    }

    /**
     * 替换Items
     */
    public void replaceData(List<D> dataList, RecyclerView recyclerView) {
        this.data = dataList == null ? new ArrayList<D>() : dataList;
        notifyDataSetChangedSafely(recyclerView);
    }

    /**
     * 悄悄地替换 items的 data值
     */
    public void setDataSilently(List<D> dataList) {
        // No notification is sent, so shown rows, getItemCount and the empty view can disagree
        // until the caller notifies.
        this.data = dataList == null ? new ArrayList<D>() : dataList;
    }

    public VH createViewHolder(View view, int viewType) {
        // The unchecked cast holds when VH is BaseViewHolder or CommonViewHolder. Adapters with
        // other holder types must override this.
        return (VH) new CommonViewHolder(view);
    }

    /**
     * Moves are not handled because they leave the item count, and so the empty view, unchanged.
     */
    class DataChangeObserver extends RecyclerView.AdapterDataObserver {
        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            updateEmptyView();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            // Payload changes are routed to the plain variant, because only the count matters
            // here.
            onItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onChanged() {
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyView();
        }
    }
}
