/*
 * Keeps a keyed list of ProductDTO objects in shared preferences together with a single current
 * serial number. It adds products to the list and checks that the current serial still belongs to
 * the stored list.
 */
package com.renvenix.utils;

import android.content.Context;

import com.renvenix.diagnose.module.diagnose.model.ProductDTO;
import com.renvenix.framework.cache.PreferenceHelper;
import com.evratix.common.utils.SharePreferenceUtils;
import com.evratix.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductSerialStore {


	public static boolean hasSerialNo(Context context, String userId) {
		// Returns true whenever the list is non-empty: an empty current serial is set to the first
		// product's, a serial not found in the list is cleared, and otherwise it is kept.
		List<ProductDTO> productDTO=(List<ProductDTO>)SharePreferenceUtils.getObject(context, "sns"+userId);
		if(productDTO!=null&&productDTO.size()>0){
			String serialNo = PreferenceHelper.getInstance(context).getString("serialNo", "");
			if (StringUtils.isEmpty(serialNo)) {
				PreferenceHelper.getInstance(context).putString("serialNo", productDTO.get(0).getSerialNo());
				return true;
			}
			boolean isHas=false;
			for(ProductDTO dto:productDTO){

				if(serialNo.equals(dto.getSerialNo())){
					isHas=true;
					break;
				}
			}
			if(!isHas){
				PreferenceHelper.getInstance(context).putString("serialNo", "");
				return true;
			}
			return true;
		}else {
			return false;
		}
	}

	public static void saveProduct(Context context, String serial,ProductDTO dto) {
		List<ProductDTO> productDTOs=(List<ProductDTO>)SharePreferenceUtils.getObject(context, "sns"+serial);

		if(productDTOs!=null&&productDTOs.size()>0){
			productDTOs.add(dto);
		}else{
			productDTOs=new ArrayList<ProductDTO>();
			productDTOs.add(dto);
		}
		// The saved product becomes the current serial, and the list is rewritten under the same
		// "sns" key prefix that hasSerialNo reads.
		PreferenceHelper.getInstance(context).putString("serialNo", dto.getSerialNo());
		SharePreferenceUtils.saveObject(context, "sns"+serial,productDTOs );
	}
	
}
