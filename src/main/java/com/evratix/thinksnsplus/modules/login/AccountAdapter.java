/*
 * Binds a raw list of AccountBean items to item_account rows: convert casts each item and passes
 * it to convertAccount, which sets the row's tv_account_name text to the bean's account name.
 */
package com.evratix.thinksnsplus.modules.login;

import android.content.Context;
import android.widget.TextView;

import com.us.evtavo.R;
import com.evratix.baseproject.recyclerview.CommonAdapter;
import com.evratix.baseproject.recyclerview.base.ViewHolder;
import com.evratix.thinksnsplus.data.beans.AccountBean;

import java.util.List;

public class AccountAdapter extends CommonAdapter {
    private List<AccountBean> accounts;

    public AccountAdapter(Context context, List datas) {
        super(context, R.layout.item_account, datas);
        this.accounts = datas;
    }

    @Override
    protected void convert(ViewHolder holder, Object o, int position) {
        // A list holding any other item type fails here with ClassCastException.
        convertAccount(holder, (AccountBean) o, position);
    }

    protected void convertAccount(ViewHolder holder , AccountBean accountBean , final int position){
        TextView tv_account_name = holder.getView(R.id.tv_account_name);
        tv_account_name.setText(accountBean.getAccountName());
    }
}
