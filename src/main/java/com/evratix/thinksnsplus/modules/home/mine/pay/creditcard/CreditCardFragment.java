/*
 * Collects a card number, expiry month, two-digit year and CVV for the order named in the
 * arguments, asks the presenter to pay by credit card, and shows a failure or success popup.
 * initView reads the arguments and wires the text watchers and a throttled confirm click. A tap
 * runs onConfirmClicked, then validateInputs, then validateCardDetails; these fill the cardNumber,
 * month, year and cvv fields that submitPayment sends. The presenter answers through payFail or
 * paySuccess, which hide the loading dialog. On success the code reloads car data and then closes
 * the activity with RESULT_OK.
 */
package com.evratix.thinksnsplus.modules.home.mine.pay.creditcard;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;

import butterknife.BindView;

import androidx.annotation.Nullable;

import com.us.thinkcarpro.R;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.common.utils.SoftKeyboardUtils;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.utils.MoveToNextTextWatcher;
import com.evratix.thinksnsplus.widget.popwindow.PayFailedPopupWindow;
import com.evratix.thinksnsplus.widget.popwindow.PaySuccessPopupWindow;

import creditcard.di.CreditCardModule;
import creditcard.di.CreditCardPresenter;
import creditcard.di.DaggerCreditCardComponent;
import com.renvenix.framework.cache.PreferenceHelper;
import app.diag.soft.SoftDataManager;

import com.jakewharton.rxbinding4.view.RxView;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.Unit;

public class CreditCardFragment extends TSFragment<CreditCardContract.Presenter> implements CreditCardContract.View {

    @BindView(R.id.et_card_number)
    public EditText etCardNumber;
    @BindView(R.id.et_month)
    public EditText etMonth;
    @BindView(R.id.et_year)
    public EditText etYear;
    @BindView(R.id.et_cvv)
    public EditText etCvv;
    @BindView(R.id.btn_confirm)
    public Button btnConfirm;
    @Inject
    public CreditCardPresenter presenter;
    /**
     * Read from the "order_no" argument; if it is empty or absent, onConfirmClicked stops before
     * validation.
     */
    private String orderNo;
    private PayFailedPopupWindow failPopup;
    private PaySuccessPopupWindow successPopup;
    /**
     * cardNumber, month, year and cvv are written only by validateInputs and read by
     * submitPayment, so validation must run before a submit. year holds the four-digit form.
     */
    private String cardNumber;
    private String month;
    private String year;
    private String cvv;
    // 存储传递过来的参数
    private int payType;


    /**
     * Limits applied by validateCardDetails: at least 13 digits, a two-character month, a
     * four-character year and a three-character CVV. yearPrefix is put in front of the two typed
     * year digits.
     */
    private final int minCardLength = 13;
    private final int monthLength = 2;
    private final int cvvLength = 3;
    private final String yearPrefix = "20";
    /**
     * The first watcher regroups the card number as the user types. The others are built with the
     * next field and a length: month after the card number, year after the month, and CVV after
     * the year. The year watcher reuses monthLength, which is 2.
     */
    private void addTextWatchers() {
        etCardNumber.addTextChangedListener(new TextWatcher() {
            // 记录是否正在删除空格
            private boolean isDeletingSpace;

            // Keeps only digits and puts a space before every fourth digit after the first, so
            // "4111111111111111" becomes "4111 1111 1111 1111". Non-digits are dropped.
            private String formatCardNumber(CharSequence s) {
                StringBuilder formattedText = new StringBuilder();
                int count = 0;

                for (int i = 0; i < s.length(); i++) {
                    // 仅检查数字字符
                    if (Character.isDigit(s.charAt(i))) {
                        if (count % 4 == 0 && count > 0) {
                            formattedText.append(" ");
                        }
                        // 将数字添加到格式化文本
                        formattedText.append(s.charAt(i));
                        count++;
                    }
                }
                return formattedText.toString();
            }

            /**
             * 在EditText中的文本改变之前调用
             * @param s：当前EditText中的文本
             * @param start：文本改变的开始位置
             * @param count：即将替换的文本的长度
             * @param after：新文本的长度
             */
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Records whether the characters about to be replaced are exactly one space, which
                // is what a backspace over a separator does.
                isDeletingSpace = " ".equals(s.subSequence(start, start + count).toString());
            }

            /**
             * EditText中的文本被改变后调用
             * @param s：改变后的EditText中的文本
             */
            @Override
            public void afterTextChanged(Editable s) {
                // The listener is detached before setText. Otherwise the rewrite would call
                // afterTextChanged again without end.
                etCardNumber.removeTextChangedListener(this);
                int alreadyInputLength = etCardNumber.getSelectionStart();
                String newFormattedText = formatCardNumber(s);

                // The formatted text replaces the input, and the cursor moves to the end, so edits
                // in the middle of the number also leave the cursor at the end.
                etCardNumber.setText(newFormattedText);
                if (etCardNumber.getText().length() > 0) {
                    etCardNumber.setSelection(etCardNumber.getText().length());
                }

                // When a separator was deleted, the reformatting puts it back. Moving the cursor
                // back one character keeps it in front of that space.
                if (isDeletingSpace) {
                    etCardNumber.setSelection(etCardNumber.getSelectionStart() - 1);
                    isDeletingSpace = false;
                }
                etCardNumber.addTextChangedListener(this);
            }

            /**
             * 在EditText中的文本改变时调用
             * @param s：当前EditText中的文本
             * @param start：文本改变的开始位置
             * @param before：即将被替换的文本的长度
             * @param count：新文本的长度
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        // Sixteen digits formatted by formatCardNumber make 19 characters, the length passed here.
        etCardNumber.addTextChangedListener(new MoveToNextTextWatcher(etMonth, 19));
        etMonth.addTextChangedListener(new MoveToNextTextWatcher(etYear, monthLength));
        etYear.addTextChangedListener(new MoveToNextTextWatcher(etCvv, monthLength));

    }

    /**
     * Checks run in order and stop at the first failure, which gets focus and an inline error. The
     * month range is checked before its length, so "1" passes the range check and then fails with
     * the two-digit message.
     */
    private boolean validateCardDetails() {
        if (cardNumber.length() < minCardLength) {
            etCardNumber.requestFocus();
            etCardNumber.setError(getString(com.fenrerix.video.R.string.invalid_card_number_length));
            return false;
        }
        // month is known to be non-empty here. It is parsed as a number, so "07" gives 7 and
        // passes the range check.
        int monthValue = Integer.parseInt(month);
        if (monthValue < 1 || monthValue > 12) {
            etMonth.requestFocus();
            etMonth.setError(getString(com.fenrerix.video.R.string.invalid_month));
            return false;
        }

        if (month.length() < monthLength) {
            etMonth.requestFocus();
            etMonth.setError(getString(com.fenrerix.video.R.string.two_digit_month));
            return false;
        }
        // year already carries the "20" prefix, so typing "25" gives "2025" (length 4, accepted),
        // while "2" gives "202" (rejected).
        if (year.length() < yearPrefix.length() + monthLength) {
            etYear.requestFocus();
            etYear.setError(getString(com.fenrerix.video.R.string.invalid_year));
            return false;
        }
        if (cvv.length() < cvvLength) {
            etCvv.requestFocus();
            etCvv.setError(getString(com.fenrerix.video.R.string.invalid_cvv));
            return false;
        }
        return true;
    }

    /**
     * Copies the field text into the shared fields, with spaces stripped from the card number. It
     * reports the first empty field in a snackbar, then hands off to validateCardDetails.
     */
    private boolean validateInputs() {
        cardNumber = etCardNumber.getText().toString().replace(" ", "");
        month = etMonth.getText().toString();
        year = etYear.getText().toString();
        cvv = etCvv.getText().toString();

        // Check if the card number is not empty
        if (TextUtils.isEmpty(cardNumber)) {
            showSnackErrorMessage("Please input Card Number");
            return false;
        }
        if (TextUtils.isEmpty(month)) {
            showSnackErrorMessage("Please input Card month");
            return false;
        }
        if (TextUtils.isEmpty(year)) {
            showSnackErrorMessage("Please input Card year");
            return false;
        }
        if (TextUtils.isEmpty(cvv)) {
            showSnackErrorMessage("Please input Card cvv");
            return false;
        }
        // The prefix is added only after the empty check, so validateCardDetails and submitPayment
        // see a four-character year such as "2025".
        year = yearPrefix + etYear.getText().toString();

        if (!validateCardDetails()) {
            return false;
        }
        return true;
    }

    /**
     * throttleFirst passes the first tap and drops any further taps within one second, which keeps
     * a double tap from sending two payments.
     */
    private void bindConfirmClick() {
        RxView.clicks(btnConfirm)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(click -> onConfirmClicked(click));
    }
    /**
     * Order matters here. The order number is checked first and the inputs second, and only then
     * are the keyboard hidden and the loading dialog shown before submitting. That dialog is
     * hidden again only in payFail or paySuccess.
     */
    private void onConfirmClicked(Unit click) throws Throwable {
        if (TextUtils.isEmpty(orderNo)) {
            showSnackErrorMessage("order_no is Null");
            return;
        }
        if (!validateInputs()) {
            return;
        }
        SoftKeyboardUtils.hide(getActivity());
        showCenterLoading(getString(com.fenrerix.video.R.string.pay_status_paying));
        submitPayment();
    }

    /**
     * Builds the credit card component from the application's AppComponent and a module wrapping
     * this view, injects the presenter field, and then completes the stream.
     */
    private void injectDependencies(ObservableEmitter emitter) throws Throwable {
        DaggerCreditCardComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .creditCardModule(new CreditCardModule(this))
                .build().inject(this);
        emitter.onComplete();
    }

    /**
     * The arguments bundle is expected to carry "order_no" and "payType", which initView reads.
     */
    public static CreditCardFragment newInstance(Bundle args) {
        CreditCardFragment fragment = new CreditCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Arguments are read before the watchers and click are bound, so orderNo is set before any
     * confirm tap. With no arguments, orderNo stays null and payType stays 0.
     */
    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // 获取参数
        if (getArguments() != null) {
            orderNo = getArguments().getString("order_no");
            payType = getArguments().getInt("payType");
        }
        addTextWatchers();
        bindConfirmClick();
    }

    /**
     * The popup is created on first failure and reused for later ones.
     */
    public void showPayFailed() {
        if (failPopup == null) {
            failPopup =new PayFailedPopupWindow(getActivity());
        }
        failPopup.show();

    }

    /**
     * Creates the success popup once. Each call shows it and schedules a dismissal three seconds
     * later.
     */
    public void showPaySuccess() {
        if (successPopup == null) {
            successPopup = new PaySuccessPopupWindow(getActivity());
            // Dismissing the popup, whether by the timer or by the user, sets RESULT_OK on the
            // host activity and finishes it.
            successPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    getResultActivity(CreditCardFragment.this).setResult(Activity.RESULT_OK);
                    getFinishActivity(CreditCardFragment.this).finish();
                }
            });

        }
        successPopup.show();
        // After 3000 ms, reads "serialNo" from preferences, loads all cars for it, and then
        // dismisses the popup. That dismissal triggers the listener above and closes the activity.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // 取消支付成功弹窗
                if (getSuccessPopup(CreditCardFragment.this) != null) {
                    String serialNo = PreferenceHelper.getInstance(getPayActivity(CreditCardFragment.this))
                            .getString("serialNo");

                    SoftDataManager.getInstance().loadAllCars(serialNo);
                    getSuccessPopup(CreditCardFragment.this).dismiss();
                }
            }
        }, 3000);
    }

    /**
     * Each of these static accessors returns the fragment's mActivity or its success popup, for
     * use from the anonymous listener and runnable above.
     */
    public static Activity getResultActivity(CreditCardFragment creditCardFragment) {
        return creditCardFragment.mActivity;
    }

    public static Activity getFinishActivity(CreditCardFragment creditCardFragment) {
        return creditCardFragment.mActivity;
    }

    public static PaySuccessPopupWindow getSuccessPopup(CreditCardFragment creditCardFragment) {
        return creditCardFragment.successPopup;
    }

    public static Activity getPayActivity(CreditCardFragment creditCardFragment) {
        return creditCardFragment.mActivity;
    }

    /**
     * Injection runs on an IO scheduler through Observable.create. Any error thrown while building
     * the component is only printed.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Observable.create(emitter -> injectDependencies(emitter))
                .subscribeOn(Schedulers.io())
                .subscribe(o -> {
                }, Throwable::printStackTrace);
    }

    /**
     * Sends the expiry both as "year-month", e.g. "2025-07", and as separate year and month
     * values. Nothing is sent if mPresenter is null.
     */
    public void submitPayment() {
        if (mPresenter!=null) {
            mPresenter.payByCreditCard(orderNo, cardNumber, year + "-" + month, cvv, year, month);
        }
    }

    /**
     * Ends the loading started in onConfirmClicked, shows the presenter's message, and opens the
     * failure popup.
     */
    @Override
    public void payFail(String msg) {
        hideCenterLoading();
        showSnackErrorMessage(msg);
        showPayFailed();
    }

    /**
     * The message is not shown; the success popup and its timed close follow.
     */
    @Override
    public void paySuccess(String msg) {
        hideCenterLoading();
        showPaySuccess();
    }


    @Override
    public String setCenterTitle() {
        return getString(com.fenrerix.video.R.string.mine_order_pay);
    }

    @Override
    public boolean showToolBarDivider() {
        return false;
    }

    @Override
    public boolean showToolbar() {
        return true;
    }

    @Override
    public int getBodyLayoutId() {
        return com.us.evtavo.R.layout.fragment_credit_card;
    }

    @Override
    public boolean needCenterLoadingDialog() {
        return true;
    }
}
