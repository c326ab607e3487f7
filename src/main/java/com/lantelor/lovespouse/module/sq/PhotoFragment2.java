package com.lantelor.lovespouse.module.sq;

import androidx.fragment.app.Fragment;

import com.lantelor.lovespouse.common.utils.RadiusImageView;

/**
 * A page of one photo; PhotoFragment2_ViewBinding binds its image view.
 */
public class PhotoFragment2 extends Fragment {
    RadiusImageView photoView;
}
