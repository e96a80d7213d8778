// Stand-in for the uCrop library's UCropFragment: the crop screen of UCropActivity inside a
// fragment, reporting to the activity, which implements UCropFragmentCallback.
package com.yalantis.ucrop;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class UCropFragment extends Fragment {

    public static final String TAG = "UCropFragment";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return UCropActivity.screen(requireContext(), requireArguments(), (UCropFragmentCallback) requireActivity());
    }

    public static class UCropResult {
        public int mResultCode;
        public Intent mResultData;

        public UCropResult(int resultCode, Intent resultData) {
            mResultCode = resultCode;
            mResultData = resultData;
        }
    }
}
