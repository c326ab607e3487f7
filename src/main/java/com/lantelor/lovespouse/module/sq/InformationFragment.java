/*
 * Shows one user's profile as a horizontal strip of media (avatar, video, images) plus a grid of
 * labelled facts (age group, height, weight, star sign). initView2 binds the views and creates the
 * OrderRemote presenter, so it must run before initListeners. initListeners then sends the
 * request. For the logged-in user it is a list fetch; for anyone else it is a profile request
 * keyed by targetUserId. The presenter replies through onDataLoaded, which stores profile and
 * calls showProfile to rebuild both adapters.
 */
package com.lantelor.lovespouse.module.sq;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adapter.AvatarAdapter;
import app.base2.BaseFragment;
import contract.BaseView;
import app.mine.callbacks.CallbackDispatcher;
import app.presenter.OrderRemote;

import com.lantelor.lovespouse.common.bean.UserProfile3;
import com.lantelor.lovespouse.common.bean.UserResponse;
import com.lantelor.lovespouse.common.utils.JsonCacheHelper;
import com.lantelor.lovespouse.common.utils.MyGridView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class InformationFragment extends BaseFragment implements BaseView {

    @BindView(2131296541)
    MyGridView contentMg;

    @BindView(2131297646)
    RecyclerView rvPhotoList;
    public OrderRemote presenter;
    /**
     * Id of the user to show. It is compared with the base fragment's userId string to choose
     * which request is sent.
     */
    public int targetUserId;
    /**
     * Set by onDataLoaded. showProfile does nothing while it is null.
     */
    public UserProfile3 profile;
    /**
     * Rebuilt on every showProfile call, in the order avatar, video, then images.
     */
    public ArrayList<String> photos;
    /**
     * Text lines for the grid, replaced on every showProfile call.
     */
    public ArrayList<String> info = new ArrayList<>();
    public static final int INITIAL_VALUE = 0;

    @Override
    public final int getLayoutId() {
        return 2131493126;
    }

    // Base64-decodes the input and XORs every byte with 0x6F.
    public static String decodeText(String encoded) { byte[] bytes = java.util.Base64.getDecoder().decode(encoded); for (int i = 0; i < bytes.length; i++) { bytes[i] = (byte) (bytes[i] ^ 0x6F); } return new String(bytes); }


    @Override
    public final void initView2(View view) {
        // Binding must come first so the view fields exist. The presenter receives this fragment
        // as its BaseView, so replies arrive in onDataLoaded or onLoadError.
        ButterKnife.bind(this, view);
        OrderRemote orderRemote = new OrderRemote(this);
        this.presenter = orderRemote;
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void initListeners() {
        // userId is parsed as an int, so a null or non-numeric value throws NumberFormatException
        // here. Viewing one's own profile uses fetchList; any other id sends a JSON body holding
        // the target id.
        if (this.targetUserId == Integer.parseInt(this.userId)) {
            this.presenter.fetchList();
        } else {
            JSONObject obj = new JSONObject();
            try {
                obj.put(decodeText(decodeText(decodeText(""))), this.targetUserId);
                this.presenter.submitProfile(obj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void initEvents() {
    }

    @Override
    public final void onDataLoaded(Object obj) {
        UserProfile3 userData;
        // Only UserResponse replies are handled, and their tag tells which request produced them.
        if (obj != null && (obj instanceof UserResponse)) {
            UserResponse userResponse = (UserResponse) obj;
            if (userResponse.getTag().equals(decodeText(decodeText(decodeText(""))))) {
                // For the first tag, returned data replaces currentUser and is cached through
                // JsonCacheHelper. If data is null, the previous currentUser is shown instead.
                if (userResponse.getData() != null) {
                    this.currentUser = userResponse.getData();
                    JsonCacheHelper.getInstance(getActivity());
                    JsonCacheHelper.getInstance(getActivity()).saveObject(this.currentUser);
                }
                userData = this.currentUser;
            } else if (!userResponse.getTag().equals(decodeText(decodeText(decodeText("")))) || userResponse.getData() == null) {
                return;
            } else {
                userData = userResponse.getData();
            }
            this.profile = userData;
            showProfile();
        }
    }

    @Override
    public final void onLoadError(String errorMessage) {
    }

    public final void showProfile() {
        UserProfile3 userProfile;
        // Returns early when the fragment is detached, the activity is finishing, or no profile
        // has arrived yet. The same condition copies profile into a local.
        if (getActivity() == null || getActivity().isFinishing() || (userProfile = this.profile) == null) {
            return;
        }
        // Empty avatar or video strings and a null or empty image list are skipped. For example, a
        // profile with only an avatar yields one entry.
        this.photos = new ArrayList<>();
        if (!TextUtils.isEmpty(userProfile.getAvatar())) {
            this.photos.add(this.profile.getAvatar());
        }
        if (!TextUtils.isEmpty(this.profile.getVideo())) {
            this.photos.add(this.profile.getVideo());
        }
        if (this.profile.getImgArr() != null && this.profile.getImgArr().size() > 0) {
            this.photos.addAll(this.profile.getImgArr());
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        this.rvPhotoList.setLayoutManager(layoutManager);
        AvatarAdapter avatarAdapter = new AvatarAdapter(getActivity(), this.photos);
        // The avatar adapter's taps go to a CallbackDispatcher built with this fragment and code
        // 12.
        avatarAdapter.listener = new CallbackDispatcher(this, 12);
        this.rvPhotoList.setAdapter(avatarAdapter);
        this.info = new ArrayList<>();
        // Each grid line is a label resource joined directly to its value; no separator is added
        // here.
        this.info.add(getString(2131821347) + this.profile.getAgeGroup());
        this.info.add(getString(2131821353) + this.profile.getHeight());
        this.info.add(getString(2131821358) + this.profile.getWeight());
        ArrayList<String> arrayList = this.info;
        StringBuilder sb = new StringBuilder();
        sb.append(getString(2131821354));
        // star keeps the raw value unless it is matched below, while star2 is used only for
        // matching. getStar must not return null, because hashCode is called on it.
        String star = this.profile.getStar();
        String star2 = this.profile.getStar();
        // 65535 means no match. Each case checks the hash first and then equals, mapping the value
        // to an index from 0 to 11.
        char c = 65535;
        switch (star2.hashCode()) {
            case 21364259:
                if (star2.equals(decodeText(decodeText(decodeText(""))))) {
                    c = 2;
                    break;
                }
                break;
            case 21881463:
                if (star2.equals(decodeText(decodeText(decodeText(""))))) {
                    c = 5;
                    break;
                }
                break;
            case 22633368:
                if (star2.equals(decodeText(decodeText(decodeText(""))))) {
                    c = 6;
                    break;
                }
                break;
            case 22926380:
                if (star2.equals(decodeText(decodeText(decodeText(""))))) {
                    c = 7;
                    break;
                }
                break;
            case 23032834:
                if (star2.equals(decodeText(decodeText(decodeText(""))))) {
                    c = '\b';
                    break;
                }
                break;
            case 23441600:
                if (star2.equals(decodeText(decodeText(decodeText(""))))) {
                    c = '\t';
                    break;
                }
                break;
            case 24205750:
                if (star2.equals(decodeText(decodeText(decodeText(""))))) {
                    c = 3;
                    break;
                }
                break;
            case 25740033:
                if (star2.equals(decodeText(decodeText(decodeText(""))))) {
                    c = '\n';
                    break;
                }
                break;
            case 27572133:
                if (star2.equals(decodeText(decodeText(decodeText(""))))) {
                    c = 11;
                    break;
                }
                break;
            case 29023429:
                if (star2.equals(decodeText(decodeText(decodeText(""))))) {
                    c = 4;
                    break;
                }
                break;
            case 30186394:
                if (star2.equals(decodeText(decodeText(decodeText(""))))) {
                    c = 0;
                    break;
                }
                break;
            case 36804925:
                if (star2.equals(decodeText(decodeText(decodeText(""))))) {
                    c = 1;
                    break;
                }
                break;
        }
        // Each index selects a localized string. With 65535 no case runs, so the raw star value is
        // appended unchanged.
        switch (c) {
            case 0:
                star = getString(2131820622);
                break;
            case 1:
                star = getString(2131822183);
                break;
            case 2:
                star = getString(2131820961);
                break;
            case 3:
                star = getString(2131820686);
                break;
            case 4:
                star = getString(2131821647);
                break;
            case 5:
                star = getString(2131821939);
                break;
            case 6:
                star = getString(2131822289);
                break;
            case 7:
                star = getString(2131821648);
                break;
            case '\b':
                star = getString(2131822098);
                break;
            case '\t':
                star = getString(2131822084);
                break;
            case '\n':
                star = getString(2131820689);
                break;
            case 11:
                star = getString(2131820620);
                break;
        }
        sb.append(star);
        arrayList.add(sb.toString());
        // A new grid adapter is created over the freshly built info list each time.
        InformationAdapter informationAdapter = new InformationAdapter(getActivity(), this.info);
        this.contentMg.setAdapter(informationAdapter);
    }
}
