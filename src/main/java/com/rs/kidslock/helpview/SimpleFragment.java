/*
 * Shows one help page: a full-size image plus an optional button that ends the help flow.
 * newInstance packs the image id and a visibility flag into the arguments, and onCreateView reads
 * them back. Tapping the button stores firstrun and opens PassCode.
 */
package com.rs.kidslock.helpview;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rs.kidslock.R;
import com.rs.kidslock.lockview.PassCode;

public class SimpleFragment extends Fragment {
    private static final String KEY_MESSAGE = "message";
    LinearLayout optionButton;
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.fragment_simple, container, false);
        ImageView image = (ImageView) rootView.findViewById(R.id.imageView);

        // getArguments() is null unless the fragment was built by newInstance, so creating it any
        // other way fails here.
        int imageId = getArguments().getInt(KEY_MESSAGE);
        image.setImageResource(imageId);

        optionButton = (LinearLayout) rootView.findViewById(R.id.opa);
        int p = getArguments().getInt("p");
        // Any nonzero p shows the button; only 0 hides it.
        if (p == 0) {
            optionButton.setVisibility(View.GONE);
        } else {
            optionButton.setVisibility(View.VISIBLE);
        }
        optionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
                SharedPreferences.Editor editor = sharedPrefs.edit();
                // Stores firstrun=1 in the default preferences. apply() writes to disk
                // asynchronously, but the in-memory value is visible at once to the next activity.
                editor.putInt("firstrun", 1);
                editor.apply();
                Intent i = new Intent(getActivity(), PassCode.class);
                startActivity(i);
                // Finishing the host activity keeps Back from returning to the help pages.
                getActivity().finish();

            }
        });
        return rootView;
    }
    /**
     * imageId must be an image resource id. p == 0 hides the option button.
     */
    public static Fragment newInstance(int imageId, int p) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_MESSAGE, imageId);
        bundle.putInt("p", p);
        SimpleFragment fragment = new SimpleFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

}
