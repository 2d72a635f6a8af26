/*
 * Shows one welcome image. newInstance stores a drawable resource id in the arguments bundle, and
 * onCreateView reads it back and sets it as the image view's background.
 */
package com.bc.ritao.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bc.ritao.R;

public class WelcomeFragment extends Fragment {

    /**
     * Argument key; the value stored under it is a drawable resource id.
     */
    private static final String PIC_URL = "pic_url";

    public static WelcomeFragment newInstance(@NonNull Integer picRes) {

        Bundle args = new Bundle();
        args.putInt(PIC_URL, picRes);
        WelcomeFragment fragment = new WelcomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_wel, container, false);
        ImageView ivPic = view.findViewById(R.id.iv);
        Bundle bundle = getArguments();
        // Without arguments, for example when the no-argument constructor is used instead of
        // newInstance, the inflated view is returned with no image.
        if (bundle != null) {
            int resId = bundle.getInt(PIC_URL);
            ivPic.setBackground(getActivity().getResources().getDrawable(resId));
        }
        return view;
    }
}
