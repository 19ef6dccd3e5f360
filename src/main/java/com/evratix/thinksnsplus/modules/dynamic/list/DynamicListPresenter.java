/*
 * Handles the share-panel actions for the dynamic list by acting on the inherited field
 * mCurrentClickArticle. onStart first lets DynamicPresenterBase run its own handling, then
 * switches on the Share value. Delete opens a confirm popup. Collect and report stop early for
 * tourists, and report builds a ReportResourceBean and opens ReportActivity. Forward and letter
 * classify the item as word, image or video and build a Letter for SendDynamicActivity or
 * ChooseFriendActivity. Stick-top opens StickTopFragment. Screens are started from the activity of
 * mRootView cast to BaseFragment, so the view must be a BaseFragment or the cast throws.
 */
package com.evratix.thinksnsplus.modules.dynamic.list;

import com.evratix.baseproject.share.Share;
import com.evratix.common.base.BaseFragment;
import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.data.beans.Letter;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBean;
import com.evratix.thinksnsplus.data.beans.report.ReportResourceBean;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalSource;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.local.LocalDownloadFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.modules.chat.private_letter.ChooseFriendActivity;
import com.evratix.thinksnsplus.modules.dynamic.send.SendDynamicActivity;
import com.evratix.thinksnsplus.modules.report.ReportActivity;
import com.evratix.thinksnsplus.modules.report.ReportType;
import com.evratix.thinksnsplus.modules.wallet.sticktop.StickTopFragment;
import com.evratix.thinksnsplus.utils.ImageUtils;

import javax.inject.Inject;

@FragmentScoped
public class DynamicListPresenter extends DynamicPresenterBase<DynamicContract.View<DynamicContract.Presenter>, DynamicContract.Presenter> {

    /**
     * All seven dependencies are passed straight to DynamicPresenterBase, and this class declares
     * no fields of its own.
     */
    @Inject
    public DynamicListPresenter(DynamicContract.View rootView, ConfigLocalSource dataRepository,
                                LocalDataSource firstDataSource, CommentDataSource2 secondDataSource,
                                LocalDownloadFactory thirdDataSource, ChatDataSource fourthDataSource,
                                BaseDynamicRepository baseDynamicRepository) {
        super(rootView, dataRepository, firstDataSource, secondDataSource, thirdDataSource, fourthDataSource, baseDynamicRepository);
    }

    @Override
    public void onStart(Share share) {
        // The base handling runs for every Share value before the switch, including values this
        // switch has no case for.
        super.onStart(share);
        // type, name and the two flags are read only by FORWARD and LETTER. The other cases leave
        // them at these defaults.
        String type = "";
        String name = "";
        boolean isImage = false;
        boolean isVideo = false;
        switch (share) {
            case DELETE:
                mRootView.showDeleteTipPopupWindow(mCurrentClickArticle);
                break;
            case COLLECT:
                // When handleTouristControl returns true the method leaves at once, so neither
                // handleCollect nor showBottomView runs.
                if (handleTouristControl()) {
                    return;
                }
                handleCollect(mCurrentClickArticle);
                mRootView.showBottomView(true);
                break;
            case REPORT:
                if (handleTouristControl()) {
                    return;
                }
                // Report needs a clicked item. With none, it returns without opening any screen or
                // touching the bottom view.
                if (mCurrentClickArticle == null) {
                    return;
                }
                String url = "";
                // Only the first image is used. imagePathConvertV2 resizes it to the
                // report_resource_img dimension on both sides, with 100 as the last argument.
                // Without images, url stays empty.
                if (mCurrentClickArticle.getImages() != null && !mCurrentClickArticle.getImages().isEmpty()) {
                    url = mCurrentClickArticle.getImages().get(0).getFile();
                    url = ImageUtils.imagePathConvertV2(url, mContext.getResources().getDimensionPixelOffset(com.fenrerix.video.R.dimen.report_resource_img),
                            mContext.getResources().getDimensionPixelOffset(com.fenrerix.video.R.dimen.report_resource_img),
                            100);
                }
                ReportResourceBean reportResourceBean = new ReportResourceBean(mCurrentClickArticle.getUserInfoBean(),
                        String.valueOf(mCurrentClickArticle.getId()),
                        "",
                        url,
                        mCurrentClickArticle.getFeed_content(),
                        ReportType.DYNAMIC);
                // The description is marked viewable when the item has no paid node, or when its
                // paid node is already paid.
                reportResourceBean.setDesCanlook(mCurrentClickArticle.getPaid_node() == null || mCurrentClickArticle.getPaid_node().isPaid());
                ReportActivity.start(((BaseFragment) mRootView).getActivity(), reportResourceBean);
                mRootView.showBottomView(true);
                break;
            case FORWARD:
                if (mCurrentClickArticle.getImages() != null && !mCurrentClickArticle.getImages().isEmpty()) {
                    isImage = true;
                }
                if (mCurrentClickArticle.getVideo() != null) {
                    isVideo = true;
                }

                // The checks run in the order word, image, video, so a later match overwrites an
                // earlier one. An item with both images and a video ends as dynamic_video with
                // "View the video". An item with neither keeps its friendly content as name.
                if (!isImage && !isVideo) {
                    type = "dynamic_word";
                    name = mCurrentClickArticle.getFriendlyContent();
                }
                if (isImage) {
                    type = "dynamic_image";
                    name = "View the photo";
                }
                if (isVideo) {
                    type = "dynamic_video";
                    name = "View the video";
                }
                // The Letter carries the author's name, the name chosen above and the string
                // feeds. Its id is the item id as text, so an id of 42 becomes "42".
                Letter letter = new Letter(mCurrentClickArticle.getUserInfoBean().getName(), name, "feeds");
                letter.setId(mCurrentClickArticle.getId() + "");
                letter.setDynamic_type(type);
                SendDynamicDataBean sendDynamicDataBean = new SendDynamicDataBean();
                sendDynamicDataBean.setDynamicBelong(0);
                sendDynamicDataBean.setDynamicType(1);
                SendDynamicActivity.start(((BaseFragment) mRootView).getActivity(), sendDynamicDataBean, letter);
                break;
            case LETTER:
                // Same classification as FORWARD. Only the Letter's third argument (dynamic
                // instead of feeds) and the target screen differ.
                if (mCurrentClickArticle.getImages() != null && !mCurrentClickArticle.getImages().isEmpty()) {
                    isImage = true;
                }
                if (mCurrentClickArticle.getVideo() != null) {
                    isVideo = true;
                }

                if (!isImage && !isVideo) {
                    type = "dynamic_word";
                    name = mCurrentClickArticle.getFriendlyContent();
                }
                if (isImage) {
                    type = "dynamic_image";
                    name = "View the photo";
                }
                if (isVideo) {
                    type = "dynamic_video";
                    name = "View the video";
                }
                Letter letter1 = new Letter(mCurrentClickArticle.getUserInfoBean().getName(), name, "dynamic");
                letter1.setId(mCurrentClickArticle.getId() + "");
                letter1.setDynamic_type(type);
                ChooseFriendActivity.start(((BaseFragment) mRootView).getActivity(), letter1);
                break;
            case STICKTOP:
                // Passes the string dynamic together with the item id to StickTopFragment.start,
                // with no tourist or null check first.
                StickTopFragment.start(((BaseFragment) mRootView).getActivity(),
                        "dynamic", mCurrentClickArticle.getId());
                break;
        }
    }
}
