package org.ts.nic.card.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * What the tile and party adapters share: the caller's list, bound directly without copying it,
 * one layout a row, and a tap on a row that hands its item to the listener. Each adapter shows an
 * item in its row's views (setData).
 */
public abstract class Rows_RecyclerViewAdapter<T> extends RecyclerView.Adapter<Rows_RecyclerViewAdapter<T>.ViewHolder> {

    Listener<T> mListener;
    ArrayList<T> mValues;
    Context mContext;
    int mLayout;

    Rows_RecyclerViewAdapter(Context context, ArrayList<T> values, Listener<T> itemListener, int layout)
    {
        mValues = values;
        mContext = context;
        mListener = itemListener;
        mLayout = layout;
    }

    abstract void setData(View row, T item);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(mLayout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position)
    {
        holder.item = mValues.get(position);
        setData(holder.itemView, holder.item);
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        T item;

        ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v)
        {
            mListener.onItemClick(item);
        }
    }

    public interface Listener<T> {
        void onItemClick(T item);
    }
}
