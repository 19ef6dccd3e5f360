/*
 * Holds one recharge or withdrawal record in a single shape that Gson can fill and Android can
 * pass in a Parcel. Gson accepts alternate JSON keys for three fields, and writeToParcel and the
 * Parcel constructor move the fields in the same fixed order. The two static converters map a
 * RechargeSuccessBean or a WithdrawalsListBean into this shape, scaling the amount by a rate the
 * caller gives.
 */
package com.evratix.thinksnsplus.modules.wallet.bill_detail;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.evratix.baseproject.config.PayConfig;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.RechargeSuccessBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.WithdrawalsListBean;
import com.fenrerix.video.R;

/**
 * 用于统一交易详情
 */

public class BillDetailBean implements Parcelable {

    private int status;
    private long userId;
    /**
     * Gson reads this from either "action" or "type" and writes it as "action"; account and
     * channel below follow the same rule.
     */
    @SerializedName(value = "action", alternate = {"type"})
    private int action;// 提现为 2
    /**
     * Stored as int, so the converters below narrow their converted amounts into it.
     */
    private int amount; // 货币 取整
    @SerializedName(value = "account", alternate = {"target_id"})
    private String account;// 交易号
    private String title;
    private String description;
    private String createdAt;
    @SerializedName(value = "channel", alternate = {"target_type"})
    private String channel; // 充值渠道 / 提现类型
    /**
     * Copied from a recharge record; the withdrawal converter leaves it null.
     */
    private UserInfoBean userInfo;

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must mirror the Parcel constructor field for field; a new field has to
        // go at the same position on both sides, or every later read gets the wrong value.
        dest.writeInt(this.status);
        dest.writeLong(this.userId);
        dest.writeInt(this.action);
        dest.writeInt(this.amount);
        dest.writeString(this.account);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.createdAt);
        dest.writeString(this.channel);
        // The nested user is written with the same flags, and writeParcelable also copes with the
        // null that the withdrawal converter leaves here.
        dest.writeParcelable(this.userInfo, flags);
    }

    public BillDetailBean() {
    }

    protected BillDetailBean(Parcel in) {
        this.status = in.readInt();
        this.userId = in.readLong();
        this.action = in.readInt();
        this.amount = in.readInt();
        this.account = in.readString();
        this.title = in.readString();
        this.description = in.readString();
        this.createdAt = in.readString();
        this.channel = in.readString();
        // UserInfoBean's class loader lets the Parcel find that class when it rebuilds the nested
        // object.
        this.userInfo = in.readParcelable(UserInfoBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<BillDetailBean> CREATOR = new Parcelable.Creator<BillDetailBean>() {
        @Override
        public BillDetailBean createFromParcel(Parcel source) {
            return new BillDetailBean(source);
        }

        @Override
        public BillDetailBean[] newArray(int size) {
            return new BillDetailBean[size];
        }
    };


    /*************************************** 转换 ***************************************/
    public static BillDetailBean fromRechargeSuccess(RechargeSuccessBean billAction, int rate) {
        // Copies a recharge record field for field, except amount and description, which are
        // derived below.
        BillDetailBean detailBean = new BillDetailBean();
        detailBean.setAccount(billAction.getAccount());
        detailBean.setAction(billAction.getAction());
        // The amount passes through PayConfig.realCurrency2GameCurrency with the given rate, and
        // the result is cast to int, so any fraction is dropped.
        detailBean.setAmount((int) PayConfig.realCurrency2GameCurrency(billAction.getAmount(), rate));
        // TextUtils.isEmpty is true for both null and "", so a missing body shows the subject
        // instead.
        detailBean.setDescription(TextUtils.isEmpty(billAction.getBody()) ? billAction.getSubject() : billAction.getBody());
        detailBean.setTitle(billAction.getSubject());
        detailBean.setChannel(billAction.getChannel());
        detailBean.setCreatedAt(billAction.getCreated_at());
        detailBean.setStatus(billAction.getStatus());
        detailBean.setUserId(billAction.getUser_id());
        detailBean.setUserInfo(billAction.getUserInfoBean());
        return detailBean;
    }

    /**
     * A withdrawal carries no title, user id or user info, so those fields stay null or zero.
     */
    public static BillDetailBean fromWithdrawal(WithdrawalsListBean billAction, int rate) {
        BillDetailBean detailBean = new BillDetailBean();
        detailBean.setAccount(billAction.getAccount());
        detailBean.setAction(2);
        detailBean.setAmount((int) PayConfig.realCurrency2GameCurrency(billAction.getValue(), rate));
        // The description is the localized withdraw string from the app resources, so the
        // application context must already exist.
        detailBean.setDescription(AppApplication.getContext().getResources().getString(R.string.withdraw));
        // The withdrawal type fills channel, the same field that Gson also reads from
        // "target_type".
        detailBean.setChannel(billAction.getType());
        detailBean.setCreatedAt(billAction.getCreated_at());
        detailBean.setStatus(billAction.getStatus());
        return detailBean;
    }


}
