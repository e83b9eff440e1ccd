/*
 * Generic adapter that places any number of header views before data rows that all share one
 * layout. Adapter positions count headers first, so each data index is shifted by the header count
 * on the way in and out. Header view types encode the header's position plus an offset. Subclasses
 * implement convert to fill a data row, and the optional click listeners receive data indexes.
 */
package com.sydalio.nhbbs.adapters.base;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A generic RecyclerView adapter with header view support.
 *
 * @param <T> Type of the items in the list
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

  protected int layoutId;
  /**
   * Holds data rows only, with headers excluded. The constructor that takes a list keeps that
   * exact list, so outside changes to it show here after the next notify.
   */
  protected List<T> data;

  protected OnItemClickListener itemClickListener;
  protected OnItemLongClickListener itemLongClickListener;

  protected Context context;

  /**
   * Headers in display order; a header's index here equals its adapter position.
   */
  protected List<View> headerViews;

  private static final int DEFAULT_VIEW_TYPE = 0;

  /**
   * The header at position p gets view type 10000 + p, so two headers use types 10000 and 10001,
   * while data rows all use 0.
   */
  private static final int HEADER_TYPE_OFFSET = 10000;


  public BaseRecyclerAdapter(Context context, int layoutId) {
    this.headerViews = new ArrayList<>();
    this.context = context;
    this.layoutId = layoutId;
    this.data = new ArrayList<T>();
  }

  public BaseRecyclerAdapter(Context context, int layoutId, List<T> data) {
    this.headerViews = new ArrayList<>();
    this.context = context;
    this.layoutId = layoutId;
    this.data = data;
  }



  /**
   * Hook for subclasses: returning false for a view type leaves its rows without click and
   * long-click listeners.
   */
  protected boolean isClickable(int viewType) {
    return true;
  }

  /**
   * Adds all items at the end and refreshes everything; null or empty input does nothing.
   */
  public void appendItemsNotify(List<T> items, boolean notify) {
    if (items == null || items.size() == 0) return;
    this.data.addAll(items);

    notifyDataSetChanged();
  }

  protected int getHeaderViewType(int pos) {
    return HEADER_TYPE_OFFSET+pos;
  }

  protected int getHeaderIndex(int viewType) {
    return viewType - HEADER_TYPE_OFFSET;
  }

  /**
   * Takes a data index and adds the header count to get the adapter position; with two headers,
   * index 0 is announced at position 2.
   */
  public void removeItem(int position) {
    this.data.remove(position);
    notifyItemRemoved(position + getHeaderCount());
  }

  public void addHeaderView(View view) {
    headerViews.add(view);
  }

  public void removeItems(List<T> items, int startPosition) {
    if (items == null || items.size() == 0) return;
    data.removeAll(items);
    notifyItemRangeRemoved(startPosition, items.size());
  }

  protected int getHeaderCount () {
    return headerViews.size();
  }

  @Override
  public int getItemCount() {
    // While data is empty the count is 0, so the headers stay hidden too until the first item
    // arrives.
    return isEmpty() ? 0 : data.size() + getHeaderCount() ;
  }

  @Override
  public int getItemViewType(int position) {
    if (isHeaderPosition(position)) return getHeaderViewType(position);
    else return DEFAULT_VIEW_TYPE;
  }

  public void setData(List<T> newData) {
    // A null list is ignored and the current data is kept; any other list replaces it by
    // reference.
    if (newData == null) return;
    data = newData;
    notifyDataSetChanged();
  }

  public List<T> getData() {
    return this.data;
  }

  public Context getContext() {
    return context;
  }

  public boolean isEmpty() {
    return data == null || data.size() == 0;
  }
  @Override
  public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    super.onAttachedToRecyclerView(recyclerView);
    RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
    if (manager instanceof GridLayoutManager) {
      final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
      // In a grid, each header takes the full row width and each data row takes one span.
      gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
          int viewType = getItemViewType(position);
          if (isHeaderViewType(viewType)) {
            return gridLayoutManager.getSpanCount();
          }
          return 1;
        }
      });
    }
  }

  protected boolean isHeaderViewType(int viewType) {
    // True only for types from 10000 up to 10000 plus the header count minus one, so type 0 and
    // header types beyond the current count fail.
    return viewType >= HEADER_TYPE_OFFSET && viewType < getHeaderCount() + HEADER_TYPE_OFFSET;
  }

  public void setContext(Context context) {
    this.context = context;
  }

  /**
   * Replaces the item at a data index without any notify call, so the screen shows the change only
   * at a later rebind. Positions past the end are ignored.
   */
  public void setItem(T item, int position) {
    if (data == null) {
      return;
    }

    if (position > data.size() - 1) {
      return;
    }

    this.data.remove(position);
    this.data.add(position, item);
  }

  protected boolean isHeaderPosition(int pos) {
    return pos < getHeaderCount();
  }

  @Override
  public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Each header View is handed out directly as its holder's itemView. Headers get no click
    // binding because this branch returns before bindItemClick.
    if (getHeaderCount() > 0 && isHeaderViewType(viewType)) {
      int headerIndex = getHeaderIndex(viewType);
      View headerView = headerViews.get(headerIndex);
      // 将头部 View 载入 Holder
      headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      BaseViewHolder holder = new BaseViewHolder(headerView, context);
      return holder;
    }

    final BaseViewHolder holder = new BaseViewHolder(LayoutInflater
            .from(context)
            .inflate(layoutId, parent, false), context);


    bindItemClick(parent, holder, viewType);

    return holder;
  }

  @Override
  public void onBindViewHolder(BaseViewHolder holder, int position) {
    int viewType = holder.getItemViewType();

    if (isHeaderViewType(viewType)) return;

    // The adapter position minus the headers gives the data index; for example, position 3 with
    // one header binds data item 2.
    final int realPostion = position - getHeaderCount();
    convert(holder, data.get(realPostion), realPostion);
  }

  @Override
  public void onViewAttachedToWindow(BaseViewHolder holder) {
    super.onViewAttachedToWindow(holder);
    ViewGroup.LayoutParams lp1 = holder.itemView.getLayoutParams();
    // In a staggered grid only header positions span all columns; other rows are set back to one
    // column, which also resets a recycled holder.
    if (lp1 != null && lp1 instanceof StaggeredGridLayoutManager.LayoutParams) {
      ((StaggeredGridLayoutManager.LayoutParams) lp1).setFullSpan(isHeaderPosition(holder.getLayoutPosition()));
    }

  }

  public abstract void convert(BaseViewHolder holder, final T item, int position);

  /**
   * Same replacement as setItem, followed by a full refresh.
   */
  public void updateItem(T item, int position) {
    if (data == null) {
      return;
    }

    if (position > data.size() - 1) {
      return;
    }

    this.data.remove(position);
    this.data.add(position, item);
    notifyDataSetChanged();
  }

  public void setChildClickListener(BaseViewHolder holder, int layoutInt, View.OnClickListener listener) {
    View childView = holder.findView(layoutInt);
    childView.setOnClickListener(listener);
  }

  protected void bindItemClick(final ViewGroup viewGroup, final BaseViewHolder holder, int viewType) {
    if(!isClickable(viewType)) return;

    holder.getItemView().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (itemClickListener != null) {
          // A holder being removed has no adapter position, so the click is ignored. Listeners
          // receive the data index, not the adapter position.
          if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
          int position = holder.getAdapterPosition() - getHeaderCount();

         T item = data.get(position);

          itemClickListener.onItemClick(view, holder, position);
        }
      }
    });

    /**
     * Long click listener.
     */
    holder.getItemView().setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View view) {
        if (itemLongClickListener != null) {
          int position = holder.getAdapterPosition() - getHeaderCount();
          // Returning true from the listener consumes the long click, so no plain click follows
          // it.
          return itemLongClickListener.onItemLongClick(view, holder, position);
        }
        return false;
      }
    });
  }

  public void removeData(T data) {
    // Finds the item with equals, so only the first equal element is removed.
    int positon = this.data.indexOf(data);
    if (positon < 0) return;
    this.data.remove(positon);
    notifyItemRemoved(positon + getHeaderCount());
  }

  public void setOnItemClickListener(OnItemClickListener itemClickListener) {
    this.itemClickListener = itemClickListener;
  }

  public void setOnItemLongClickListener(OnItemLongClickListener itemClickListener) {
    this.itemLongClickListener = itemClickListener;
  }

  public void addItem(T item) {
    if (null == item) return;

    this.data.add(item);
    // Notifies the adapter position of the new item; the first item also brings the headers back.
    if (data.size() == 1) {
      this.notifyItemRangeInserted(0, getItemCount());
    } else {
      // Later items notify the last adapter position; for example, a third item with one header is
      // inserted at 3 - 1 + 1 = 3.
      this.notifyItemInserted(data.size() - 1 + getHeaderCount());
    }
  }


  public void addItems(List<T> items, int startPostion) {
    if (items == null || items.size() == 0) return;
    data.addAll(startPostion, items);
    notifyItemRangeInserted(startPostion, items.size());
  }

  public void insertItem(T item, int position) {
    data.add(position, item);
    // Position is a data index, and the notify shifts it past the headers.
    notifyItemInserted(position + getHeaderCount());
  }

  public void appendItems(List<T> items) {
    appendItemsNotify(items, true);
  }

  public void clearItems() {
    if (!isEmpty()) {
      data.clear();
      notifyDataSetChanged();
    }
  }




  public interface OnItemClickListener {
    void onItemClick(View view, RecyclerView.ViewHolder holder, int position);
  }

  public interface OnItemLongClickListener {
    boolean onItemLongClick(View itemView, RecyclerView.ViewHolder holder, int position);
  }
}
