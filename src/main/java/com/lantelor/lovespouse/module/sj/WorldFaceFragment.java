/*
 * Shows one grid page of faces for WorldFaceActivity. initListeners builds NameCount pairs from a
 * string array and a matching list of image resource ids, chosen by mode. It then hands them to
 * IconTextAdapter, whose listener is a CallbackDispatcher tied to this fragment. initView2 must
 * bind myGridView before initListeners uses it.
 */
package com.lantelor.lovespouse.module.sj;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantelor.lovespouse.common.bean.NameCount;
import com.lantelor.lovespouse.common.utils.MyGridView;

import app.adapter.IconTextAdapter;

import java.util.ArrayList;
import java.util.Base64;

import app.mine.callbacks.CallbackDispatcher;
import app.base2.BaseFragment;

public class WorldFaceFragment extends BaseFragment {

    public static final int DEFAULT_MODE = 0;
    public ArrayList<NameCount> faces;
    @BindView(2131297336)
    MyGridView myGridView;

    /**
     * The activity sets this before the page is shown; 2 selects the second face set, and any
     * other value, including 0, selects the first.
     */
    public int mode;

    /**
     * Decodes Base64 and XORs every byte with 0x6f.
     */
    public static String decode(String s) {
        byte[] bs = Base64.getDecoder().decode(s);
        for (int i = 0; i < bs.length; i++) {
            bs[i] ^= 0x6f;
        }
        return new String(bs);
    }

    @Override
    public final void initView2(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public final void initData() {

    }

    @Override
    public final void initListeners() {
        // The list is rebuilt on every call, so it never keeps faces from an earlier call.
        faces = new ArrayList<>();
        if (mode == 2) {
            String[] name2 = this.getResources().getStringArray(2130903043);
            // The string array must have at most nine entries, since each name at index i takes
            // the id at index i of this nine-element list.
            Integer[] count2 = {2131624081, 2131624082, 2131624083, 2131624084, 2131624085, 2131624086, 2131624087, 2131624088, 2131624089};
            for (int i = 0; i < name2.length; i++) {
                faces.add(new NameCount(name2[i], count2[i]));
            }
        } else {
            String[] name1 = this.getResources().getStringArray(2130903042);
            Integer[] count1 = {2131624080, 2131624090, 2131624091, 2131624092, 2131624093, 2131624094, 2131624095, 2131624096, 2131624097};
            for (int i = 0; i < name1.length; i++) {
                faces.add(new NameCount(name1[i], count1[i]));
            }
        }
        IconTextAdapter adapter = new IconTextAdapter(getActivity(), faces);
        // Taps on the grid reach this fragment through CallbackDispatcher, which gets the fragment
        // and the code 3.
        adapter.listener = new CallbackDispatcher(this, 3);
        myGridView.setAdapter(adapter);
    }

    @Override
    public final void initEvents() {
    }

    @Override
    public final int getLayoutId() {
        // This layout must contain the grid id 2131297336 that WorldFaceFragment_ViewBinding looks
        // up.
        return 2131493145;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
    
}
