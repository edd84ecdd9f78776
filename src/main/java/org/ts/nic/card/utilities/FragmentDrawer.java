package org.ts.nic.card.utilities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import org.ts.nic.card.R;

/**
 * Side drawer of the statistics screen. It lists the sections in a fixed order, the same positions
 * the host's displayView and the chart screens' flags use: 0 documents registered, 1 revenue, 2
 * e-stamps, 3 deemed applications, 4 certificates, 5 public data entry. A tap reports the position
 * to the listener and closes the drawer.
 */
public class FragmentDrawer extends Fragment {

    private ListView drawerList;
    private ActionBarDrawerToggle mDrawerToggle;
    private DrawerLayout mDrawerLayout;
    private View containerView;
    private FragmentDrawerListener drawerListener;

    public void setDrawerListener(FragmentDrawerListener listener) {
        this.drawerListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        drawerList = (ListView) layout.findViewById(R.id.drawerList);

        ArrayList<String> titles = new ArrayList<>();
        titles.add(getResources().getString(R.string.nav_item_doc_reg));
        titles.add(getResources().getString(R.string.nav_item_revenue));
        titles.add(getResources().getString(R.string.nav_item_eStamps));
        titles.add(getResources().getString(R.string.nav_item_deemed));
        titles.add(getResources().getString(R.string.nav_item_certificatye));
        titles.add(getResources().getString(R.string.nav_item_data_entry));

        drawerList.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, titles));
        drawerList.setOnItemClickListener((parent, view, position, id) -> {
            if (drawerListener != null) {
                drawerListener.onDrawerItemSelected(view, position);
            }
            if (mDrawerLayout != null) {
                mDrawerLayout.closeDrawer(containerView);
            }
        });
        return layout;
    }

    /**
     * fragmentId is the id this fragment has in the host layout; its view is the drawer panel that
     * the toggle opens and closes.
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout, final Toolbar toolbar) {
        containerView = getActivity().findViewById(fragmentId);
        mDrawerLayout = drawerLayout;
        mDrawerToggle = new ActionBarDrawerToggle(getActivity(), drawerLayout, toolbar, R.string.cls_drawer_open, R.string.cls_drawer_close);
        mDrawerLayout.addDrawerListener(mDrawerToggle);
        mDrawerLayout.post(() -> mDrawerToggle.syncState());
    }

    public interface FragmentDrawerListener {
        void onDrawerItemSelected(View view, int position);
    }
}
