package com.renvenix.diagnose.module.diagnose.model;

import com.renvenix.diagnose.module.base.BaseResponse;
import java.util.List;

/**
 * Reply of the user's software order list (orderList).
 */
public class UserOrderListInfoResponse extends BaseResponse {
    private List<UserOrderDTO> orderList;

    public List<UserOrderDTO> getOrderList() {
        return orderList;
    }
}
