/*
 * Extends BaseResponse with review payloads: a list of DeviceReview under list and a single one
 * under data. Whichever key the reply lacks stays null.
 */
package com.lantelor.lovespouse.common.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ReviewResponse extends BaseResponse {
    @SerializedName("list") private ArrayList<DeviceReview> reviews;
    @SerializedName("data") private DeviceReview review;

    public final ArrayList<DeviceReview> getReviews() {
        return this.reviews;
    }

    public final DeviceReview getReview() {
        return this.review;
    }
}
