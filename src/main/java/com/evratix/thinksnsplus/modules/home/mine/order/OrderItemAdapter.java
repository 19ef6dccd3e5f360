/*
 * Binds each order to a row of a compact order list with the order number, price, creation time, a
 * status label and a nested vertical list of the order's products. Each product row shows a
 * gradient first-letter badge, a bundled mipmap found by name, or an icon loaded with Glide, plus
 * its price, name and quantity. Taps on the nested list and on the view with id view are passed on
 * as clicks on the outer row. The delete and buy buttons appear only for unpaid orders and call
 * the presenter's delOrder and shop.
 */
package com.evratix.thinksnsplus.modules.home.mine.order;

import android.content.Context;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.renvenix.data.beans.OrderInfo;
import com.renvenix.diagnose.Common.AppInfoUtils;
import app.config2.StringUtils2;
import com.us.evtavo.R;
import com.evratix.baseproject.recyclerview.CommonAdapter;
import com.evratix.baseproject.recyclerview.MultiItemTypeAdapter;
import com.evratix.baseproject.recyclerview.base.ViewHolder;
import com.evratix.baseproject.utils.FastClickUtil;
import com.evratix.baseproject.utils.SpannableStringUtil;
import com.evratix.thinksnsplus.widget.pager_recyclerview.RecyclerViewUtils;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Random;

public class OrderItemAdapter extends CommonAdapter<OrderInfo> {
    /**
     * May be null, so both button handlers check it before calling.
     */
    MyOrderListMiniPresenter actionListener;
    int[] iconResIds =
            {
                    R.mipmap.car_icon_red,
                    R.mipmap.car_icon_yellow,
                    R.mipmap.car_icon_gren,
                    R.mipmap.car_icon_blue
            };
    Random random = new Random();
    /**
     * Cached once for the getIdentifier lookups of bundled product icons in bindProductItem.
     */
    String packageName;

    public OrderItemAdapter(Context context, List<OrderInfo> mList, MyOrderListMiniPresenter presenter) {
        super(context, R.layout.item_order_list_mini, mList);
        this.actionListener = presenter;
        packageName = mContext.getPackageName();
    }


    @Override
    protected void convert(ViewHolder holder, OrderInfo orderInfo, int position) {
        bindOrderItem(holder, orderInfo, position);
    }

    protected void bindOrderItem(ViewHolder holder, OrderInfo orderInfo, int position) {
        holder.setText(R.id.tv_order_name, getContext().getResources().getString(com.fenrerix.video.R.string.order_number) + orderInfo.getOrder_no());
        holder.setText(R.id.tv_order_price, "$" + orderInfo.getPay_price());
        // The numeric create time is turned into a string and formatted as HH:mm MM/dd/yyyy, for
        // example 14:05 03/21/2024.
        holder.setText(skin.support.R.id.time, AppInfoUtils.formatDate(orderInfo.getCreate_time() + "", "HH:mm MM/dd/yyyy"));
        RecyclerView mListView = (RecyclerView) holder.getView(R.id.icon_recyle);
        final View view = holder.getView(R.id.view);
        // A new layout manager and a new inner adapter are set on every bind, because a recycled
        // row still holds the previous order's products.
        RecyclerViewUtils.setLayoutManager(mListView, new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        CommonAdapter<OrderInfo.ProductListBean> commonAdapter;
        mListView.setAdapter(
                commonAdapter = new CommonAdapter<OrderInfo.ProductListBean>(mContext,
                        R.layout.item_order_list_mini_num_item,
                        orderInfo.getProduct_list()) {
                    @Override
                    protected void convert(ViewHolder holder, OrderInfo.ProductListBean itemData, int position) {
                        bindProductItem(holder, itemData, position);
                    }

                    protected void bindProductItem(ViewHolder holder, OrderInfo.ProductListBean itemData, int position) {
                        // Product type 1 is a software item shown by a letter badge or a bundled
                        // image. Any other type loads its icon_url with Glide.
                        if (itemData.getProduct_type() == 1) {
                            // With no soft name, the badge is the first character of
                            // soft_package_id drawn in a white-to-translucent-white gradient.
                            if (StringUtils2.isEmpty(itemData.getSoft_name())) {
                                holder.setText(R.id.icon_name, SpannableStringUtil.getLinearGradientFontText(
                                        itemData.getSoft_package_id().substring(0, 1),
                                        mContext.getResources().getColor(com.zenmeno.core.R.color.white),
                                        mContext.getResources().getColor(com.fenrerix.video.R.color.color_80ffffff)
                                ));
                                holder.getView(R.id.icon_name).setVisibility(View.VISIBLE);
                                holder.getView(R.id.icon_img).setVisibility(View.INVISIBLE);
                            } else if (itemData.getSoft_package_id().startsWith("RESET")) {
                                // Worked example: RESET_ABS_SF becomes reset_abs, which is looked
                                // up as a mipmap in this app's package. getIdentifier returns 0
                                // when no resource has that name.
                                String name = itemData.getSoft_package_id().toLowerCase().replace("_sf","");
                                holder.setImageResource(R.id.icon_img, mContext.getResources().getIdentifier(name, "mipmap", packageName));
                                holder.getView(R.id.icon_name).setVisibility(View.INVISIBLE);
                                holder.getView(R.id.icon_img).setVisibility(View.VISIBLE);
                            } else {
                                holder.setText(R.id.icon_name, SpannableStringUtil.getLinearGradientFontText(
                                        itemData.getSoft_name().substring(0, 1),
                                        mContext.getResources().getColor(com.zenmeno.core.R.color.white),
                                        mContext.getResources().getColor(com.fenrerix.video.R.color.color_80ffffff)
                                ));
                                holder.getView(R.id.icon_name).setVisibility(View.VISIBLE);
                                holder.getView(R.id.icon_img).setVisibility(View.INVISIBLE);
                            }
                        } else {
                            holder.getView(R.id.icon_name).setVisibility(View.INVISIBLE);
                            holder.getView(R.id.icon_img).setVisibility(View.VISIBLE);
                            Glide.with(mContext)
                                    .load(itemData.getIcon_url())
                                    .into((ImageView) holder.getView(R.id.icon_img));
                        }
                        holder.setText(R.id.price, "$" + itemData.getPay_price());

                        // The name falls back to the package id with _SF removed, so ABC_SF shows
                        // ABC. This replace is case-sensitive, unlike the lowercased lookup above.
                        holder.setText(com.zenmeno.core.R.id.name, StringUtils2.isEmpty(itemData.getSoft_name()) ? itemData.getSoft_package_id().replace("_SF", "") : itemData.getSoft_name());
                        // The last product row hides its divider so the nested list ends without a
                        // trailing line.
                        if (getItemCount() == holder.getLayoutPosition() + 1)
                            holder.getView(R.id.view).setVisibility(View.GONE);
                        // Software items (type 1) show no quantity. Other items show X plus num,
                        // for example X2.
                        if(itemData.getProduct_type() == 1){
                            holder.getView(R.id.num).setVisibility(View.GONE);
                        }else {
                            holder.setText(R.id.num, "X" + itemData.getNum());
                            holder.getView(R.id.num).setVisibility(View.VISIBLE);
                        }
                    }
                }
        );
        // The total runs pay_price through formatPrice, so 12.5 shows as $12.50. A value that is
        // not numeric makes parseDouble throw NumberFormatException.
        holder.setText(R.id.tv_order_total_price, "$" + formatPrice(Double.parseDouble(orderInfo.getPay_price())));
        // Performing a click on the row's convert view lets the outer row's item-click listener
        // handle taps on these inner views as well.
        view.setOnClickListener(v -> holder.getConvertView().performClick());
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder1, int position) {
                holder.getConvertView().performClick();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // With more than three products the view is hidden; otherwise it is shown. It is set on
        // every bind because rows are recycled.
        if (orderInfo.getProduct_list().size() > 3) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
        // Status 0 means unpaid, 1 means completed, and any other value means failed. Only unpaid
        // orders show the delete and buy buttons.
        if (orderInfo.getStatus() == 0) {
            holder.setText(R.id.tv_order_state, getContext().getResources().getString(com.fenrerix.video.R.string.order_status_unpaid));
            holder.setTextColor(R.id.tv_order_state, ContextCompat.getColor(getContext(), com.fenrerix.video.R.color.themeColor));
            holder.setVisible(R.id.tv_order_delete, View.VISIBLE);
            holder.setVisible(R.id.vehicle_purchase_ok, View.VISIBLE);
        } else if (orderInfo.getStatus() == 1) {
            holder.setText(R.id.tv_order_state, getContext().getResources().getString(com.fenrerix.video.R.string.order_status_completed));
            holder.setTextColor(R.id.tv_order_state, ContextCompat.getColor(getContext(), com.fenrerix.video.R.color.important_for_content));
            holder.setVisible(R.id.tv_order_delete, View.GONE);
            holder.setVisible(R.id.vehicle_purchase_ok, View.GONE);
        } else {
            holder.setText(R.id.tv_order_state, getContext().getResources().getString(com.fenrerix.video.R.string.order_status_failed));
            holder.setTextColor(R.id.tv_order_state, ContextCompat.getColor(getContext(), com.fenrerix.video.R.color.gray_text_color));
            holder.setVisible(R.id.tv_order_delete, View.GONE);
            holder.setVisible(R.id.vehicle_purchase_ok, View.GONE);
        }

        holder.setOnClickListener(R.id.tv_order_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is ignored without a presenter or order number, or when FastClickUtil
                // reports a rapid repeat.
                if (actionListener != null && orderInfo.getOrder_no() != null && !FastClickUtil.isFastClick())
                    actionListener.delOrder(orderInfo.getOrder_no(), true);
            }
        });
        holder.setOnClickListener(R.id.vehicle_purchase_ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!FastClickUtil.isFastClick() && actionListener != null && orderInfo.getOrder_no() != null) {
                    // shop receives the whole order rather than just its number.
                    actionListener.shop(orderInfo);
                }

            }
        });
    }


    /**
     * Always gives two decimals and at least one integer digit: 3 gives 3.00, 0.5 gives 0.50 and
     * 1234.567 gives 1234.57, with no grouping separator. The decimal separator follows the
     * default locale.
     */
    public static String formatPrice(double price) {

        final DecimalFormat format = new DecimalFormat("#0.00");
        return format.format(price);
    }
}
