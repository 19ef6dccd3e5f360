/*
 * Fetches a user's photo records page by page and prepares each one for display before passing the
 * list to the view. requestNetPhotosData asks the repository for up to pageSize records after
 * maxId. For each record it copies the id into maxId, parses the size string into width and
 * height, and runs layoutImage, which sets the cell size, scale percentage, visibility flag and
 * image URL. Success, failure and exception each end in one view callback. Nothing is cached:
 * requestCacheData reports null at once and insertOrUpdateData stores nothing.
 */
package com.evratix.thinksnsplus.modules.home.find.photo;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.BasePresenter2;
import com.evratix.thinksnsplus.base.ResponseSubscriber;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBeanV2;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.utils.ImageUtils;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

@FragmentScoped
public class PersonalPhotoPresenter extends BasePresenter2<PersonalPhotoContract.View> implements PersonalPhotoContract.Presenter {

    @Inject
    BaseDynamicRepository repository;

    /**
     * Number of records requested per page.
     */
    private static Integer pageSize = 30;

    @Inject
    public PersonalPhotoPresenter(PersonalPhotoContract.View rootView) {
        super(rootView);
    }


    /**
     * There is no local cache, so the view gets null straight away.
     */
    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        ((PersonalPhotoContract.View) mRootView).onCacheResponseSuccess(null, isLoadMore);
    }

    /**
     * Left empty. Photo loading needs a user id and goes through requestNetPhotosData.
     */
    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
    }

    @Override
    public void requestNetPhotosData(Long maxId, boolean isLoadMore, long userId) {
        addSubscrebe(repository.getPersonalPhotoListV2(maxId, userId, pageSize)
                .subscribe(new ResponseSubscriber<List<DynamicDetailBeanV2.ImagesBean>>() {
                    @Override
                    protected void onSuccess(List<DynamicDetailBeanV2.ImagesBean> data) {
                        if (data != null && !data.isEmpty()) {
                            for (int i = 0; i < data.size(); i++) {
                                data.get(i).setMaxId(data.get(i).getId());
                                DynamicDetailBeanV2.ImagesBean image = data.get(i);
                                // The size string must be "<width>x<height>", for example
                                // "1080x720"; another form leaves the layout fallback size.
                                try {
                                    String[] size = image.getSize().split("x");
                                    image.setWidth(Integer.parseInt(size[0]));
                                    image.setHeight(Integer.parseInt(size[1]));
                                } catch (RuntimeException e) {
                                    // missing or malformed size: layoutImage uses 360 by 280
                                }
                                // With type 1 and window position 1, layoutImage always takes its
                                // default branch: one cell the full width of the container.
                                layoutImage(image, 1, 1);
                            }
                        }
                        ((PersonalPhotoContract.View)mRootView).onNetResponseSuccess(data, isLoadMore);
                    }

                    // A server-side failure passes no throwable; only onException forwards one.
                    @Override
                    protected void onFailure(String message, int code) {
                        ((PersonalPhotoContract.View) mRootView).onResponseError(null, isLoadMore);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        ((PersonalPhotoContract.View) mRootView).onResponseError(throwable, isLoadMore);
                    }
                })
        );
    }

    @Override
    public boolean insertOrUpdateData(@NotNull List<DynamicDetailBeanV2.ImagesBean> data, boolean isLoadMore) {
        return false;
    }

    /**
     * Works out the display size and URL for one image. type selects a column layout,
     * imageWidowWith is the image's position in it, and hasHD is the column count. A width or
     * height of 0 falls back to 360 by 280 before anything is divided by it.
     */
    private void layoutImage(DynamicDetailBeanV2.ImagesBean image, int imageWidowWith, int type) {
        if (image.getWidth() == 0) {
            image.setWidth(360);
        }
        if (image.getHeight() == 0) {
            image.setHeight(280);
        }

        int hasHD = 1;
        int totalWidth = image.getWidth();
        int totalHeight = image.getHeight();
        int imageViewWidth;
        int imageViewHeight;
        boolean isGif = ImageUtils.imageIsGif(image.getImgMimeType());
        boolean canLook = image.isPaid()==null?true:image.isPaid() || (!image.getType().equals("read"));
        image.setCanLook(canLook);
        // cell width from the number of columns and how many columns this image spans
        switch (type) {
            // Types 2 and 4 use two equal columns, so the cell is (container minus one divider)
            // divided by 2.
            case 2:
            case 4:
                hasHD = 2;
                imageViewWidth = (ImageUtils.getmImageContainerWith() - (hasHD - 1) * ImageUtils.getmDiverwith()) / hasHD;
                break;

            case 3:
            case 9:
                hasHD = 3;
                imageViewWidth = (ImageUtils.getmImageContainerWith() - (hasHD - 1) * ImageUtils.getmDiverwith()) / hasHD;
                break;

            // For type 7, positions 0, 3 and 4 span two of three columns. For example, container
            // 1000 and divider 10 give (1000 - 20) / 3 = 326, doubled to 652; other positions get
            // 326.
            case 7:
                hasHD = 3;
                if (imageWidowWith == 0 || imageWidowWith == 3 || imageWidowWith == 4) {
                    imageViewWidth = (ImageUtils.getmImageContainerWith() - (hasHD - 1) * ImageUtils.getmDiverwith()) / hasHD * 2;
                } else {
                    imageViewWidth = (ImageUtils.getmImageContainerWith() - (hasHD - 1) * ImageUtils.getmDiverwith()) / hasHD;
                }
                break;

            case 8:
                hasHD = 3;
                if (imageWidowWith == 3 || imageWidowWith == 4) {
                    imageViewWidth = (ImageUtils.getmImageContainerWith() - (hasHD - 1) * ImageUtils.getmDiverwith()) / hasHD * 2;
                } else {
                    imageViewWidth = (ImageUtils.getmImageContainerWith() - (hasHD - 1) * ImageUtils.getmDiverwith()) / hasHD;
                }
                break;

            // For type 5, position 0 spans two of three columns, positions 1 and 2 take one, and
            // any later position switches to two columns.
            case 5:
                hasHD = 3;
                if (imageWidowWith == 0) {
                    imageViewWidth = (ImageUtils.getmImageContainerWith() - (hasHD - 1) * ImageUtils.getmDiverwith()) / hasHD * 2;
                } else if (imageWidowWith == 1 || imageWidowWith == 2) {
                    imageViewWidth = (ImageUtils.getmImageContainerWith() - (hasHD - 1) * ImageUtils.getmDiverwith()) / hasHD;
                } else {
                    hasHD = 2;
                    imageViewWidth = (ImageUtils.getmImageContainerWith() - (hasHD - 1) * ImageUtils.getmDiverwith()) / hasHD;
                }
                break;

            case 6:
                hasHD = 3;
                if (imageWidowWith == 0) {
                    imageViewWidth = (ImageUtils.getmImageContainerWith() - (hasHD - 1) * ImageUtils.getmDiverwith()) / hasHD * 2;
                } else {
                    imageViewWidth = (ImageUtils.getmImageContainerWith() - (hasHD - 1) * ImageUtils.getmDiverwith()) / hasHD;
                }
                break;
            default:
                // hasHD stays 1 here, so the cell is the full container width.
                imageViewWidth = (ImageUtils.getmImageContainerWith() - (hasHD - 1) * ImageUtils.getmDiverwith()) / hasHD;
                break;
        }

        // The share of the source width that the cell needs, as a percentage capped at 100. A
        // 1080-wide image in a 720 cell gives 100 * 720 / 1080 = 66, and a 500-wide image gives
        // 100.
        int propPart = (int) (100 * ((float) (totalWidth > imageViewWidth ? imageViewWidth : totalWidth) / image.getWidth()));


        // GIFs are always requested at full size.
        if (propPart > 100 || isGif) {
            propPart = 100;
        }
        image.setCurrentWith(imageViewWidth);
        // The first URL uses a square cell size, and a locked image asks for 0 by 0.
        // Integer.parseInt on the id throws NumberFormatException for ids outside the int range.
        image.setGlideUrl(ImageUtils.imagePathConvertV2(canLook, Integer.parseInt(String.valueOf(image.getId())), !canLook? 0: imageViewWidth, !canLook? 0: imageViewWidth, propPart,  AppApplication.getAuthBean().getToken()));

        // Only type 1 derives a height from the aspect ratio and replaces the URL. A 1080 by 720
        // source in a 720 cell gives 720 * 720 / 1080 = 480. The height is capped at the max
        // height first and then raised to 280 if lower, so 280 wins if the max is smaller.
        if (type == 1) {
            imageViewHeight = totalHeight * imageViewWidth / totalWidth;
            if (imageViewHeight > ImageUtils.getmImageMaxHeight()) {
                imageViewHeight = ImageUtils.getmImageMaxHeight();
            }
            if (imageViewHeight < 280) {
                imageViewHeight = 280;
            }
            // Recomputed in integer arithmetic, with the same cap at 100 and for GIFs.
            propPart = 100 * imageViewWidth / totalWidth;
            if (propPart > 100 || isGif) {
                propPart = 100;
            }
            image.setGlideUrl(ImageUtils.imagePathConvertV2(canLook, Integer.parseInt(String.valueOf(image.getId())),!canLook? 0: imageViewWidth, !canLook? 0: imageViewHeight, propPart, AppApplication.getAuthBean().getToken()));
            image.setImageViewWidth(imageViewWidth);
            image.setImageViewHeight(imageViewHeight);
        }

        image.setPropPart(propPart);
        // The long-image flag comes from the source dimensions, not the cell.
        image.setLongImage(ImageUtils.isLongImage(totalHeight, (float) totalWidth));
    }




    @Override
    public void downloadFile(String file) {

    }

    @Override
    public void cancelDownload(String file) {

    }
}
