/*
 * Shows the help-desk home screen as a fragment: a two-column grid of three complaint tiles and
 * the signed-in user's name. onCreateView binds the views, builds one DataModel per tile from
 * parallel title, icon and colour lists, and hands them to an adapter that reports taps back to
 * onItemClick. A tile tap starts the matching complaint screen and finishes the host activity.
 */
package org.ts.nic.card.helpdesk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.ts.nic.card.R;
import org.ts.nic.card.adapters.HelpdeskDsb_RecyclerViewAdapter;
import org.ts.nic.card.authentication.Login;
import org.ts.nic.card.model.DataModel;
import org.ts.nic.card.utilities.Utility;

public class HelpDeskDashboard extends Fragment implements HelpdeskDsb_RecyclerViewAdapter.ItemListener {
    private RecyclerView recyclerView;
    /**
     * Tiles in display order; the tile at index i carries position i + 1.
     */
    private ArrayList<DataModel> arrayList;
    TextView username_txt;
    TextView txt_exit;

    public static HelpDeskDashboard newInstance() {
        return new HelpDeskDashboard();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.helpdesk_activity_helpdesk_dashboard_new, container, false);
        // Must run before the listener and adapter setup below, because it assigns txt_exit and
        // recyclerView, which would otherwise still be null.
        initFormViews(view);
        // Titles, icons and colours are parallel lists: entry i of each goes into the same tile,
        // so their order must stay in step with the position checks in onItemClick.
        ArrayList<String> ImageTitle = new ArrayList<>();
        ImageTitle.add(getResources().getString(R.string.hd_NewComplaint));
        ImageTitle.add(getResources().getString(R.string.hd_listOfComplaint));
        ImageTitle.add(getResources().getString(R.string.hd_TrackComplaint));
        ArrayList<Drawable> IconImages = new ArrayList<>();
        IconImages.add(getResources().getDrawable(R.drawable.newcomplaint));
        IconImages.add(getResources().getDrawable(R.drawable.listcomplaint));
        IconImages.add(getResources().getDrawable(R.drawable.newtrackcomp));

        ArrayList<Integer> colorCode = new ArrayList<>();
        colorCode.add(getResources().getColor(R.color.appcolor));
        colorCode.add(getResources().getColor(R.color.Success3));
        colorCode.add(getResources().getColor(R.color.purple));
        // Tapping the exit text opens the shared sign-out prompt, passing Login.class.
        txt_exit.setOnClickListener(view12 -> Utility.callSignOutCustomAlert(this.getContext(), Login.class));
        arrayList = new ArrayList<>();
        // The loop is bounded by colorCode's size, so the title and icon lists need at least that
        // many entries or get() throws IndexOutOfBoundsException.
        for (int i = 0; i < colorCode.size(); i++) {
            // The cast requires each icon resource to load as a BitmapDrawable; any other drawable
            // type throws ClassCastException.
            arrayList.add(new DataModel(
                    ImageTitle.get(i),
                    ((BitmapDrawable) IconImages.get(i)).getBitmap(),
                    colorCode.get(i),
                    i + 1));
        }
        // Passing this as the listener routes tile taps to onItemClick.
        HelpdeskDsb_RecyclerViewAdapter adapter = new HelpdeskDsb_RecyclerViewAdapter(this.getContext(), arrayList, this);
        recyclerView.setAdapter(adapter);
        // With two columns the three tiles take two rows, the third tile alone on the second.
        recyclerView.setLayoutManager(new GridLayoutManager(this.getContext(), 2));
        return view;


    }

    @Override
    public void onItemClick(DataModel item) {
        // Positions are 1-based: the first tile (index 0, position 1) opens NewComplaint.
        // Finishing the host activity keeps it off the back stack, and unknown positions do
        // nothing.
        if (item.position == 1) {
            startActivity(new Intent(getContext(), NewComplaint.class));
            getActivity().finish();
        } else if (item.position == 2) {
            startActivity(new Intent(getContext(), ListOfComplaintsDSB.class));
            getActivity().finish();
        } else if (item.position == 3) {
            startActivity(new Intent(getContext(), TrackComplaint.class));
            getActivity().finish();
        }
    }

    private void initFormViews(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        username_txt = view.findViewById(R.id.username_txt);
        txt_exit = view.findViewById(R.id.txt_exit);
        // The name comes from the private "UserDetails" preferences and shows as empty text when
        // no "name" is stored.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("UserDetails", Context.MODE_PRIVATE);
        String name = sharedPreferences.getString("name", "");
        username_txt.setText(name);
    }
}
