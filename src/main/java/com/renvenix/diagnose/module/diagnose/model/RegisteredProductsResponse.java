package com.renvenix.diagnose.module.diagnose.model;

import com.renvenix.diagnose.module.base.BaseResponse;

import java.util.List;

/**
 * Reply listing the products (devices) registered to the user.
 */
public class RegisteredProductsResponse extends BaseResponse {
    private List<ProductDTO> productDTOs;

    public List<ProductDTO> getProductDTOs() {
        return productDTOs;
    }
}
