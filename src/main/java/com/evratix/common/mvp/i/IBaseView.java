package com.evratix.common.mvp.i;

/**
 * What every presenter may ask of its view.
 */
public interface IBaseView<P> {
    void setPresenter(P presenter);

    void showMessage(String message);

    void showMessage(int resId);

    void showSnackSuccessMessage(String message);

    void showSnackErrorMessage(String message);

    void showSnackWarningMessage(String message);

    void showSnackLoadingMessage(String message);

    void dismissSnackBar();

    void showCenterLoading(String message);

    void hideCenterLoading();
}
