package com.evratix.thinksnsplus.modules.address

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.renvenix.data.beans.AddressBean
import com.us.evtavo.R

/** The address rows: name and phone, the address, the default mark; a tap opens the address to edit or delete. */
class AddressAdapter : BaseQuickAdapter<AddressBean, BaseViewHolder>(R.layout.item_address) {
    override fun convert(holder: BaseViewHolder, item: AddressBean) {
        holder.setText(R.id.tv_address_name, item.name + "  " + item.phone)
            .setText(R.id.tv_address_detail, listOfNotNull(item.detail, item.address, item.district, item.city,
                item.province, item.country, item.zip_code).filter { it.isNotEmpty() }.joinToString(", "))
            .setGone(R.id.tv_address_default, !item.isDefault)
        holder.itemView.setOnClickListener { context.startActivity(AddAddressActivity.intent(context, item)) }
    }
}
