/*
 * Builds a fragment that shows one text label. newInstance stores the page number and the text in
 * the arguments bundle, onCreate reads both back, and onCreateView puts the text in tvTitle.
 */
package com.alravik.mobile.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alravik.mobile.R;

public class PageFragment extends Fragment {

    public static final String ARG_PAGE = "ARG_PAGE";
    private int mPage;
    String text;

    public static PageFragment newInstance(int page, String text) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        // The text is stored under the key "1", and onCreate must read the same key.
        // getArguments() is null unless the fragment came from newInstance.
        args.putString("1", text);
        PageFragment fragment = new PageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPage = getArguments().getInt(ARG_PAGE);
        text = getArguments().getString("1");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_page, container, false);
        TextView tvLabel = (TextView) view.findViewById(R.id.tvTitle);
        tvLabel.setText(text);
        return view;
    }

}
