package app.action;

import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import model.item.KeyedItem;

/**
 * A user of the contact lists (friends, blacklist, chat partner): IM id, remark, profile and relation.
 */
public class ContactItem extends KeyedItem {
    public String id;
    public String remark;
    public String nickname;
    public String avatarUrl;
    public int gender;
    public String intro;
    public String extraInfo;
    public String selectedIds;
    public boolean isFriend;
    public boolean isBlackList;
    public boolean isTitle;

    public ContactItem() {
    }

    public ContactItem(String nickname) {
        this.nickname = nickname;
    }

    public final ContactItem bindFriendInfo(V2TIMFriendInfo info) {
        V2TIMUserFullInfo profile = info.getUserProfile();
        if (profile != null) {
            nickname = profile.getNickName();
            avatarUrl = profile.getFaceUrl();
            gender = profile.getGender();
        }
        id = info.getUserID();
        remark = info.getFriendRemark();
        return this;
    }

    public final void setFriendInfo(V2TIMFriendInfo info) {
        bindFriendInfo(info);
    }

    /** A title row (the new-friend entry) keeps its place: it is neither indexed nor sorted. */
    @Override
    public boolean isEnabled() {
        return !isTitle;
    }

    @Override
    public String getLabel() {
        if (remark != null && !remark.isEmpty()) return remark;
        if (nickname != null && !nickname.isEmpty()) return nickname;
        return id;
    }
}
