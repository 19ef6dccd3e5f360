package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.thinksnsplus.data.beans.RechargeSuccessBean;
import com.evratix.thinksnsplus.data.beans.RechargeSuccessV2Bean;
import com.evratix.thinksnsplus.data.beans.WalletBean;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** Retrofit client of the community API, created from the app's Retrofit and held by RemoteServiceManager. */
public interface WalletClient {
    /**
     * Pays amount a day to pin the resource (type "dynamic", ...) on top for days days.
     * No path in the tree: named after the method.
     */
    @POST("api/v2/stickTop")
    Observable<Object> stickTop(@Query("type") String type, @Query("id") Long id, @Query("amount") long amount,
                                @Query("day") int day);

    /** The signed-in user's balance (mine integration); no path in the tree: named after the method. */
    @GET("api/v2/wallet/getBalance")
    Observable<WalletBean> getBalance();

    /** A recharge of amount: an order that stays unpaid until paid. No path in the tree: named after the method. */
    @FormUrlEncoded
    @POST("api/v2/wallet/recharge")
    Observable<RechargeSuccessBean> recharge(@Field("amount") long amount);

    /** Takes amount from the balance and answers the wallet left. No path in the tree: named after the method. */
    @FormUrlEncoded
    @POST("api/v2/wallet/withdraw")
    Observable<WalletBean> withdraw(@Field("amount") long amount);

    /**
     * The signed-in user's integration orders (recharges and withdrawals), newest first: limit of
     * them older than the order after (0: from the newest), of the action and type asked (null: all).
     * No path in the tree: named after the method.
     */
    @GET("api/v2/wallet/integrationOrders")
    Observable<List<RechargeSuccessV2Bean>> integrationOrders(@Query("limit") int limit, @Query("after") int after,
                                                              @Query("action") Integer action, @Query("type") Integer type);
}
