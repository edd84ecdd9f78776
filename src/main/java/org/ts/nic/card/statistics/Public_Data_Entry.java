package org.ts.nic.card.statistics;

import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ts.nic.card.R;

/**
 * Shows the public data entry counts (Sale, Mortgage, Gift, Lease) for today, month and year as
 * text. They come from element 5 of the same statistics endpoint the bar chart uses; the request
 * and its checks are those of Documents_Registered.
 */
public class Public_Data_Entry extends Documents_Registered {
    TextView txt_sale_today, txt_sale_month, txt_sale_year, txt_mortgage_today, txt_mortgage_month, txt_mortgage_year,
            txt_gift_today, txt_gift_month, txt_gift_year, txt_lease_today, txt_lease_month, txt_lease_year;

    @Override
    int layout() {
        return R.layout.fragment_public_data_entry;
    }


    @Override
    void FindFormViews(ViewGroup rootView) {
        txt_sale_today = (TextView) rootView.findViewById(R.id.txt_sale_today);
        txt_sale_month = (TextView) rootView.findViewById(R.id.txt_sale_month);
        txt_sale_year = (TextView) rootView.findViewById(R.id.txt_sale_year);

        txt_mortgage_today = (TextView) rootView.findViewById(R.id.txt_mortgage_today);
        txt_mortgage_month = (TextView) rootView.findViewById(R.id.txt_mortgage_month);
        txt_mortgage_year = (TextView) rootView.findViewById(R.id.txt_mortgage_year);

        txt_gift_today = (TextView) rootView.findViewById(R.id.txt_gift_today);
        txt_gift_month = (TextView) rootView.findViewById(R.id.txt_gift_month);
        txt_gift_year = (TextView) rootView.findViewById(R.id.txt_gift_year);

        txt_lease_today = (TextView) rootView.findViewById(R.id.txt_lease_today);
        txt_lease_month = (TextView) rootView.findViewById(R.id.txt_lease_month);
        txt_lease_year = (TextView) rootView.findViewById(R.id.txt_lease_year);
    }


    /**
     * Element 5 holds the today/month/year counts per document type. A shorter array throws
     * JSONException, which is ignored, so the texts keep their layout values.
     */
    @Override
    void showStatistics(JSONArray jsonarray) throws JSONException {
        JSONObject jsonobject = jsonarray.getJSONObject(5);
        txt_sale_today.setText(jsonobject.getString("todaySale"));
        txt_sale_month.setText(jsonobject.getString("monthSale"));
        txt_sale_year.setText(jsonobject.getString("yearSale"));
        txt_mortgage_today.setText(jsonobject.getString("todayMortgage"));
        txt_mortgage_month.setText(jsonobject.getString("monthMortgage"));
        txt_mortgage_year.setText(jsonobject.getString("yearMortgage"));
        txt_gift_today.setText(jsonobject.getString("todayGift"));
        txt_gift_month.setText(jsonobject.getString("monthGift"));
        txt_gift_year.setText(jsonobject.getString("yearGift"));
        txt_lease_today.setText(jsonobject.getString("todayLease"));
        txt_lease_month.setText(jsonobject.getString("monthLease"));
        txt_lease_year.setText(jsonobject.getString("yearLease"));
    }
}
