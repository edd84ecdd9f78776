/*
 * Shows property history entries in a RecyclerView with a search filter on the challan number. The
 * constructor makes two copies of the given list. mValues always holds every entry. filteredList
 * holds the rows on screen, and binding and the item count both read it. filter rebuilds
 * filteredList from mValues and redraws the list. Each row's holder keeps the entry bound to it,
 * so a tap hands that entry to the optional listener.
 */
package org.ts.nic.card.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.ts.nic.card.R;
import org.ts.nic.card.model.PropertyHistoryBean;
import org.ts.nic.card.utilities.Utility;

public class PropertyHistory_RecyclerViewAdapter
        extends RecyclerView.Adapter<PropertyHistory_RecyclerViewAdapter.ViewHolder> {

    /**
     * Entries now on screen, always a subset of mValues in the same order; filter clears and
     * refills it.
     */
    private ArrayList<PropertyHistoryBean> filteredList;
    protected ItemListener mListener;
    /**
     * Every entry, in a list separate from the caller's, so each filter call starts from the full
     * set.
     */
    ArrayList<PropertyHistoryBean> mValues;
    Context mContext;


    public PropertyHistory_RecyclerViewAdapter(Context context,
                                               ArrayList<PropertyHistoryBean> values,
                                               ItemListener itemListener)
    {
        // Both lists start with all entries, so every item shows until filter is first called.
        mValues = new ArrayList<>(values);
        mContext = context;
        mListener = itemListener;
        filteredList = new ArrayList<>(values);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=
                LayoutInflater.from(mContext)
                        .inflate(R.layout.custom_recyclerview_propertyhistory_item,parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position)
    {
        // Position indexes the filtered list, so after a search position 0 is the first match, not
        // the first entry.
        holder.setData(filteredList.get(position));
    }

    @Override
    public int getItemCount() {
        // Shrinks after a search and goes back to mValues.size() when the search text is empty.
        return filteredList.size();
    }



    /**
     * Holds one row's views; item is replaced on every bind, so a recycled row reports the entry
     * it currently shows.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        public AppCompatTextView txt_challan_no;
        public AppCompatTextView txt_ref_no;
        public AppCompatTextView txt_exec_name;
        public AppCompatTextView txt_clm_name;
        public AppCompatTextView txt_trans_date;
        public CardView card_bg;
        PropertyHistoryBean item;
        public
        AppCompatTextView txt_more_details;


        public ViewHolder(View itemView) {

            super(itemView);
            itemView.setOnClickListener(this);
            this.txt_challan_no = (AppCompatTextView)itemView.findViewById(R.id.txt_challan_no);
            this.txt_ref_no = (AppCompatTextView)itemView.findViewById(R.id.txt_ref_no);
            this.txt_exec_name = (AppCompatTextView)itemView.findViewById(R.id.txt_exec_name);
            this.txt_clm_name = (AppCompatTextView)itemView.findViewById(R.id.txt_clm_name);
            this.txt_trans_date = (AppCompatTextView)itemView.findViewById(R.id.txt_trans_date);
            this.card_bg = (CardView)itemView.findViewById(R.id.card_bg);
            this.txt_more_details = itemView.findViewById(R.id.txt_more_details);
        }
        public void setData(PropertyHistoryBean item) {
            this.item = item;
            this.txt_challan_no.setText(item.getChallan_no());
            // The reference column shows the passcode as returned by Utility.maskLastThreeDigits,
            // not the raw value.
            this.txt_ref_no.setText(Utility.maskLastThreeDigits(item.getPasscode()));
            this.txt_exec_name.setText(item.getExName());
            this.txt_clm_name.setText(item.getClName());
            this.txt_trans_date.setText(item.getTimeStamp());
            // Only the text colour of the more-details label is set per entry; its text is not set
            // here.
            this.txt_more_details.setTextColor(item.getColor());

        }

        @Override
        public void onClick(View v)
        {
            // With no listener, taps do nothing.
            if (mListener != null)
            {
                mListener.onItemClick(item);
            }

        }
    }



    public interface ItemListener{
        void onItemClick(PropertyHistoryBean item);

    }


    /**
     * Case-insensitive substring match on the challan number; searchText must not be null. For
     * example "AB" becomes "ab", which matches "xab12" and "AB9" but not "A-B". Empty text
     * restores every entry.
     */
    public void filter(String searchText)
    {
        // Cleared first so that matches from the previous search do not remain.
        filteredList.clear();
        if (searchText.isEmpty())
        {
            filteredList.addAll(mValues);
        }
        else
        {
            searchText = searchText.toLowerCase();
            for (PropertyHistoryBean item : mValues)
            {
                if (item.getChallan_no().toLowerCase().contains(searchText))
                {
                    filteredList.add(item);
                }
            }
        }
        // A full refresh, since any number of rows may appear or disappear.
        notifyDataSetChanged();
    }


}
