package com.renvenix.diagnose.module.diagnose.model;

import com.renvenix.diagnose.module.base.BaseResponse;
import java.util.List;

/**
 * Reply of the registered-products query: the devices registered to the user (productDTOs).
 */
public class RegisteredProductsResponse extends BaseResponse {
    private List<ProductDTO> productDTOs;

    public List<ProductDTO> getProductDTOs() {
        return productDTOs;
    }
}
