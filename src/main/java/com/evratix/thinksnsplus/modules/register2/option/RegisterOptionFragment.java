/*
 * Lets a new user pick a user type and a sex after the username step, then forwards everything to
 * the email code step. onCreate reads the username and password from the arguments. initView
 * injects the fragment and gives both lists vertical layouts. initData fills two two-row lists,
 * attaches an OptionToggleAdapter to each and wires the listeners. Row taps update userType and
 * sex, and the throttled next button sends all four values to RegisterEmailCodeActivity.
 */
package com.evratix.thinksnsplus.modules.register2.option;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.annotation.NonNull;

import com.us.evtavo.R;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.OptionToggleItemBean;
import com.evratix.thinksnsplus.modules.register2.adapter.OptionToggleAdapter;
import com.evratix.thinksnsplus.modules.register2.emailcode.RegisterEmailCodeActivity;

import app.devicelist.FragmentInjectorComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

public class RegisterOptionFragment extends TSFragment<RegisterOptionContract.Presenter> implements RegisterOptionContract.View {
    // 用户类型常量
    public static final int TYPE_UNKNOWN = 0;
    public static final int TYPE_OWNER = 1;     // 车主
    public static final int TYPE_TECHNICIAN = 2; // 技师
    public static final int SEX_MALE = 1;       // 男
    public static final int SEX_FEMALE = 2;     // 女
    /**
     * Shared with RegisterNamePwdFragment, which writes these extras, and with onNextClick, which
     * writes them again for the email step.
     */
    public static final String KEY_USER_NAME = "userName";
    public static final String KEY_PASSWORD = "passWord";

    @BindView(R.id.rv_type)
    public RecyclerView mRvType;
    @BindView(R.id.rv_sex)
    public RecyclerView mRvSex;
    @BindView(R.id.bt_regist_regist)
    public Button mBtnNext;

    private OptionToggleAdapter typeAdapter;
    private OptionToggleAdapter sexAdapter;
    private String userName;
    private String password;
    /**
     * Starts at owner and male, matching the rows marked true in initData, so pressing next
     * without any tap sends owner and male.
     */
    private int userType = TYPE_OWNER; // 默认选中车主
    private int sex = SEX_MALE;       // 默认选中男
    /**
     * Row order matters, because the click listeners map position 0 to the first item added in
     * initData.
     */
    private List<OptionToggleItemBean> typeItems = new ArrayList<>();
    private List<OptionToggleItemBean> sexItems = new ArrayList<>();


    @Override
    public boolean showToolbar() {
        return false;
    }

    @Override
    public boolean showToolBarDivider() {
        return false;
    }

    @Override
    public boolean setStatusbarGrey() {
        return true;
    }

    @Override
    public boolean setStatusBarView() {
        return true;
    }

    @Override
    public int setStatusBarColor() {
        return com.fenrerix.video.R.color.color_fff8f8f8;
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_register_option;
    }

    public static RegisterOptionFragment newInstance(Bundle bundle) {
        RegisterOptionFragment fragment = new RegisterOptionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
        // 构建选项数据
         // 车主
        OptionToggleItemBean ownerItem = new OptionToggleItemBean(TYPE_OWNER,
                getString(com.fenrerix.video.R.string.user_type_owner),
                true, 0);
         // 技师
        OptionToggleItemBean technicianItem = new OptionToggleItemBean(TYPE_TECHNICIAN,
                getString(com.fenrerix.video.R.string.user_type_technician),
                false, 0);

         // 男
        OptionToggleItemBean maleItem = new OptionToggleItemBean(SEX_MALE,
                getString(com.fenrerix.video.R.string.male),
                true, com.zenmeno.core.R.mipmap.ic_male);
         // 女
        OptionToggleItemBean femaleItem = new OptionToggleItemBean(SEX_FEMALE,

                getString(com.fenrerix.video.R.string.female),
                false, com.zenmeno.core.R.mipmap.ic_female);

        // Owner and male are added first so they sit at position 0, which the listeners read as
        // owner and male; the fourth constructor argument is a mipmap resource for the sex rows
        // and 0 for the type rows.
        typeItems.add(ownerItem);
        typeItems.add(technicianItem);
        sexItems.add(maleItem);
        sexItems.add(femaleItem);
        // 设置适配器
        typeAdapter = new OptionToggleAdapter(getContext(), typeItems, mRvType);
        sexAdapter = new OptionToggleAdapter(getContext(), sexItems, mRvSex);
        mRvType.setAdapter(typeAdapter);
        mRvSex.setAdapter(sexAdapter);
        // Listeners are attached only after both adapters exist, since setupClickListeners calls
        // setOnItemClickListener on each.
        setupClickListeners();
    }

    /**
     * 设置点击监听器
     */
    private void setupClickListeners() {
        // Each row tap only updates a field; nothing is sent until next is pressed, and that click
        // stream lets at most one click through per second.
        typeAdapter.setOnItemClickListener(new OptionToggleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, OptionToggleAdapter.OptionViewHolder holder, int position) {
                // Row 0 always sets owner and another row technician, as the list shows.
                if (position==0) {
                    userType = TYPE_OWNER;
                }else {
                    userType = TYPE_TECHNICIAN;
                }
            }
        });
        sexAdapter.setOnItemClickListener(new OptionToggleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, OptionToggleAdapter.OptionViewHolder holder, int position) {
                // Row 0 sets male; any other row gives female, changing it from male or keeping it
                // when it is already female.
                if (position==0) {
                    sex = SEX_MALE;
                }else {
                    if (sex == SEX_MALE) {
                        sex = SEX_FEMALE;
                    }
                }
            }
        });
        // 防抖
        com.jakewharton.rxbinding4.view.RxView.clicks(mBtnNext)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(this.bindToLifecycle())
                .subscribe(this::onNextClick);
    }


    /**
     * 下一步按钮点击
     */
    private void onNextClick(Unit unit) throws Throwable {
        // Nothing happens when the username or password arguments were missing or empty. The
        // extras reuse the same two keys and add plain 'userType' and 'sex' ints, for example 2
        // and 1 for a male technician.
        if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password) && userType != TYPE_UNKNOWN ) {
            // 跳转到邮箱验证页面
            Intent intent = new Intent(getContext(), RegisterEmailCodeActivity.class);
            intent.putExtra(KEY_USER_NAME, userName);
            intent.putExtra(KEY_PASSWORD, password);
            intent.putExtra("userType", userType);
            intent.putExtra("sex", sex);
            startActivity(intent);
        }
    }
    
    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // Injects through FragmentInjectorComponent rather than the activity's component, then
        // gives both lists vertical layouts.
        FragmentInjectorComponent.builder().appComponent(AppApplication.AppComponentHolder.getAppComponent()).build().injectRegisterOptionFragment(this);
        // 设置RecyclerView
        mRvType.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRvSex.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));


    }
    
    @Override
    public void onCreate(@NonNull @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments come from the intent extras that RegisterOptionsActivity passes; without them
        // userName and password stay null and next does nothing.
        if (getArguments() != null) {
            userName = getArguments().getString(KEY_USER_NAME);
            password = getArguments().getString(KEY_PASSWORD);
        }
    }
    @OnClick({R.id.iv_top_close,  R.id.bt_regist_regist})
    public void onViewClick(View view) {
        int id = view.getId();
        // Only the close id is acted on; a bt_regist_regist tap that reaches this method is
        // ignored.
        if (id == R.id.iv_top_close) {
            getActivity().finish();
        } 
    }
}
