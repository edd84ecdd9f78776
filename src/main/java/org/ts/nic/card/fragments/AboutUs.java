/*
 * Inflates the about-us layout and fills its title and body from string resources each time the
 * view is created; it keeps no other state.
 */
package org.ts.nic.card.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.ts.nic.card.R;

/**
 * Third bottom-navigation tab for users whose department is neither igrs nor nic: a short text
 * about the department's services.
 */
public class AboutUs extends Fragment {
    TextView txt_about_title, txt_about_text;

    /**
     * No arguments are set, so every instance shows the same text.
     */
    public static AboutUs newInstance() {
        return new AboutUs();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_about_us, container, false);

        txt_about_title = view.findViewById(R.id.txt_about_title);
        txt_about_text = view.findViewById(R.id.txt_about_text);

        txt_about_title.setText(getResources().getString(R.string.menu_about_us));
        txt_about_text.setText(getResources().getString(R.string.cls_about_us_text));

        return view;
    }
}
