/*
 * Turns a list of CarIcon entries into grid cells of vehicle software icons, with English or
 * Chinese labels, several theme-specific layouts, and logos drawn from drawable resources or from
 * image files loaded through Glide. Lists arrive through onIconsLoaded. An empty keyword passes
 * the list straight to onIconsFiltered; a keyword starts a background thread that filters by name
 * or pinyin and posts the result back through the handler, where a generation counter drops stale
 * searches. onIconsFiltered stores the list, recomputes the language flags, fills each icon's
 * Chinese display name and redraws. getView reuses the cell size set by applyColumnLayout or
 * applyCompactColumnLayout, and shares the currentIcon, viewHolder and showEnglish fields with
 * getItemViewType.
 */
package diag.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.x431.diag.R;

import app.config2.DiagnoseUtils;
import app.config2.NetworkUtils2;
import app.diag.datastream.AppInitializer;
import app.diag.datastream.PinyinUtil;
import app.diag.datastream.ScreenUtil;
import app.printer2.lang.LanguageUtils2;
import diagnose.ui.callback.IconListListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Lint's locale warning is suppressed for the whole class, so plain toLowerCase calls here use the
 * device default locale.
 */
@SuppressLint("DefaultLocale")
public class CarIconAdapter extends BaseAdapter implements SelectionCallback, IconListListener {
    private Context context;
    private List<CarIcon> icons;
    private LayoutInflater inflater;
    /**
     * When true and multi-select is supported, cells show a check box and a hide marker, and
     * applyColumnLayout leaves out the gaps between columns when it works out the width.
     */
    private boolean multipleChoice = false;
    /**
     * Built only by the multi-choice constructor, and only when multi-select is supported;
     * otherwise it stays null, and getView checks for null before applying it.
     */
    private RelativeLayout.LayoutParams checkBoxParams;
    /**
     * Created together with checkBoxParams, so it is non-null exactly when checkBoxParams is
     * non-null.
     */
    private RelativeLayout.LayoutParams hideBoxParams;
    /**
     * Null until applyColumnLayout or applyCompactColumnLayout runs; the same instance is then set
     * on every cell's container.
     */
    private RelativeLayout.LayoutParams itemLayoutParams;
    /**
     * Read only in the tile-theme English branch of getView, where it swaps the cell to the
     * empty-state background; setNoData does not redraw.
     */
    private boolean noData;
    /**
     * Shared between getItemViewType, which writes it, and getView, which reads it before it
     * reassigns it.
     */
    private CarIcon currentIcon;
    /**
     * Holder of the row being bound; it is overwritten on every getView call and is never read
     * outside that call.
     */
    private ViewHolder2 viewHolder;
    private String iconUrl;
    /**
     * Shader for the English title in numbered-icon mode: a vertical gradient from light grey to
     * darker grey over 20 px.
     */
    private LinearGradient titleGradient;
    /**
     * Price text shown on eligible cells when the price label feature is on and prices are
     * visible; an empty value hides it.
     */
    private CharSequence carPrice;

    /**
     * Created only under card style by initLayoutParams and applied only in getView's card-style
     * block, so elsewhere they stay null.
     */
    private RelativeLayout.LayoutParams leftMarginParams, topRightParams, bottomLeftParams;
    /**
     * When set, getView returns a recycled position-0 view without rebinding it (see getView for
     * the exact condition).
     */
    private boolean filterGetViewZero;
    /**
     * Layout inflated for every new cell; the constructors that take a layoutId replace the
     * default.
     */
    private int layoutId;

    /**
     * Cross-fade is enabled, so the previous drawable fades out while the newly loaded logo fades
     * in; one factory is shared by every Glide request.
     */
    public DrawableCrossFadeFactory crossFadeFactory = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();

    /**
     * Decides between the English and Chinese widget sets for a row. Inside getView the
     * englishMode rule can overwrite it per icon, and the new value persists into later rows until
     * onIconsFiltered recomputes it.
     */
    public boolean showEnglish = false;
    /**
     * Column count last passed to a layout method; the tile-theme English branch of getView
     * switches on it to pick colours and text size.
     */
    private int numColumns = 5;
    /**
     * Twelve logos that numbered-icon mode cycles through by position.
     */
    private int[] iconResIds = {
            R.drawable.icon_1, R.drawable.icon_2, R.drawable.icon_3, R.drawable.icon_4,
            R.drawable.icon_5, R.drawable.icon_6, R.drawable.icon_7, R.drawable.icon_8,
            R.drawable.icon_9, R.drawable.icon_10, R.drawable.icon_11, R.drawable.icon_12
    };
    /**
     * Language decision taken in the constructor and in onIconsFiltered; unlike showEnglish,
     * getView never changes it.
     */
    private boolean englishMode = false;
    /**
     * Incremented by each onIconsLoaded call. A background search tags its result with the value
     * it started with, so only the result of the latest call is applied.
     */
    private int searchGeneration = 0;
    /**
     * Created without an explicit looper, so it delivers messages on the looper of the thread that
     * builds the adapter; filtered lists therefore reach onIconsFiltered on that thread, not on
     * the search thread.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // What 1 marks a search result and arg1 carries its generation. Example: two quick
            // searches get generations 3 and 4; if 3 finishes last, 3 differs from 4 and its list
            // is ignored.
            if (msg.what == 1 && msg.arg1 == searchGeneration) {
                onIconsFiltered((List<CarIcon>) msg.obj);
            }
        }
    };
    /**
     * getView uses it to decide check-box visibility; setHideMode stores it and redraws.
     */
    private boolean hideMode = true; // 是否显示隐藏的软件列表;
    /**
     * When non-null, Glide requests are bound to this fragment and the top badge may be shown;
     * when null, Glide uses the context and the badge stays hidden.
     */
    private Fragment fragment = null;

    /**
     * Base constructor that every other constructor calls first: it fixes the language flags, the
     * inflater, the default item layout, the title gradient and the card-style layout params.
     */
    public CarIconAdapter(Context context) {
        this.context = context;
        // Chinese-only builds always get Chinese labels; otherwise English is used when the UI
        // language is not "zh" or English is forced. Example: language "en" gives true; "zh"
        // without forcing gives false.
        showEnglish = DiagnoseUtils.isChineseOnly(context)? false : !LanguageUtils2.getLanguage().equalsIgnoreCase("zh") || DiagnoseUtils.isEnglishForced(context);
        englishMode = showEnglish;
        inflater = LayoutInflater.from(context);
        layoutId = R.layout.diagnose_caricon_item_glide;
        titleGradient = new LinearGradient(0, 0, 0, 20, 0xFFEEEEEE,
                0xFFA0A0A0, Shader.TileMode.MIRROR);
        initLayoutParams();
    }

    /**
     * Multi-choice variant: after the base setup it records the choice mode and layout, then
     * builds the check-box and hide-marker positions.
     */
    public CarIconAdapter(Context context, boolean multipleChoice, int layoutId) {
        this(context);
        this.multipleChoice = multipleChoice;
        this.layoutId = layoutId;
        if (DiagnoseUtils.isMultiSelectSupported(context)) {
            checkBoxParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            checkBoxParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            // Large screens in euro or card style get 20 px margins; every other case gets 10 px.
            if ((DiagnoseUtils.isEuroLayout(context) || DiagnoseUtils.isCardStyle()) &&
                    !DiagnoseUtils.isSmallScreen(context)) {
                checkBoxParams.setMargins(20, 0, 0, 20);
            } else {
                checkBoxParams.setMargins(10, 0, 0, 10);
            }

            hideBoxParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            if ((DiagnoseUtils.isEuroLayout(context) || DiagnoseUtils.isCardStyle()) &&
                    !DiagnoseUtils.isSmallScreen(context)) {
                hideBoxParams.setMargins(0, 20, 20, 0);
            } else {
                hideBoxParams.setMargins(0, 10, 10, 0);
            }

            // Without a bottom rule the hide marker sits at the top right, inset by the margins
            // above, while the check box sits at the bottom left.
            hideBoxParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }

        initLayoutParams();
    }

    /**
     * Fragment variant: Glide loads are bound to the fragment, and the fragment's class takes part
     * in the English-label rule inside getView.
     */
    public CarIconAdapter(Context context, Fragment fragment, int layoutId) {
        this(context);
        this.fragment = fragment;
        this.layoutId = layoutId;
        initLayoutParams();
    }

    /**
     * Static accessor for the adapter's context.
     */
    public static Context getContext(CarIconAdapter adapter) {
        return adapter.context;
    }

    /**
     * Static accessor that the search thread in onIconsLoaded uses to post its result.
     */
    public static Handler getHandler(CarIconAdapter adapter) {
        return adapter.handler;
    }

    /**
     * Only card style needs these three param sets. The dp values are converted to pixels here,
     * once per call, rather than in every getView.
     */
    private void initLayoutParams() {
        if (DiagnoseUtils.isCardStyle()) {
            leftMarginParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            leftMarginParams.setMargins(ScreenUtil.dpToPx(10), 0, 0, 0);

            topRightParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            topRightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            topRightParams.setMargins(0, ScreenUtil.dpToPx(5), ScreenUtil.dpToPx(5), 0);

            bottomLeftParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            bottomLeftParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            bottomLeftParams.setMargins(ScreenUtil.dpToPx(5), 0, 0, ScreenUtil.dpToPx(5));
        }
    }

    /**
     * Builds a synthetic entry marked as downloaded, with top set to 2 and the same localized
     * label for its English name, Chinese name and Chinese display name.
     */
    private CarIcon createVinScanIcon() {
        CarIcon vinIcon = new CarIcon();
        vinIcon.setIsDownload(true);
        vinIcon.setTop(2);
        vinIcon.setName_zh(context.getString(R.string.vinscan));
        vinIcon.setName(context.getString(R.string.vinscan));
        vinIcon.zhShowName = context.getString(R.string.vinscan);
        return vinIcon;
    }


    @Override
    public void onRangeChanged(int fromPosition, int toPosition) {
    }

    @Override
    public void onItemSelected(int position) {
        CarIcon selectCarIcon = icons.get(position);
    }

    /**
     * Removes the entry by object rather than by index, so the first element equal to it goes;
     * position must be inside the list. Then redraws.
     */
    @Override
    public void onItemDeselected(int position) {
        CarIcon removeSoftPkg = icons.get(position);
        icons.remove(removeSoftPkg);
        notifyDataSetChanged();
    }

    @Override
    public void onItemRemoved(int hidePosition) {

    }

    /**
     * Entry point for a new or refreshed list, optionally filtered by a keyword typed by the user.
     */
    @Override
    public void onIconsLoaded(final List<CarIcon> carIcons, final String keyword) {
        // Incremented before any branch, so even an unfiltered or empty list makes any search
        // still running stale.
        final int generation = ++searchGeneration;
        if (carIcons != null && !carIcons.isEmpty()) {
            if (TextUtils.isEmpty(keyword)) {
                onIconsFiltered(carIcons);
            } else {
                final List<CarIcon> searchResult = new ArrayList<>();
                // Filtering runs off the UI thread. searchResult is touched only by this thread
                // until it is handed to the handler.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        String zhNamePy;
                        String zhNamePinYin;
                        for (CarIcon carIcon : carIcons) {
                            // The language test is evaluated for each icon. Chinese matching
                            // applies when the language is "zh" without forced English, or when
                            // the build is Chinese-only.
                            if ((LanguageUtils2.getLanguage().equalsIgnoreCase("zh") && !DiagnoseUtils.isEnglishForced(CarIconAdapter.this.context)) || DiagnoseUtils.isChineseOnly(CarIconAdapter.this.context)) {
                                String name = carIcon.getZhShowName(CarIconAdapter.this.context);
                                if (!TextUtils.isEmpty(name)) {
                                    // Removes ASCII and full-width punctuation and spaces, so the
                                    // initials and pinyin are built from the remaining characters
                                    // only.
                                    String regEx = "[\n`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。， 、？]";
                                    Pattern p = Pattern.compile(regEx);
                                    Matcher m = p.matcher(name);
                                    name = m.replaceAll("").trim();

                                    zhNamePy = PinyinUtil.getInitials(name);
                                    zhNamePinYin = PinyinUtil.getPinyin(name);
                                    // Keeps the icon when at least one pinyin form is non-empty
                                    // and the keyword is found, ignoring case, in the initials or
                                    // the full pinyin, or found with exact case in the cleaned
                                    // name.
                                    if (!(TextUtils.isEmpty(zhNamePy) && TextUtils.isEmpty(zhNamePinYin))
                                            && (zhNamePy.toLowerCase().contains(keyword.toLowerCase())
                                                    || zhNamePinYin.toLowerCase().contains(keyword.toLowerCase())
                                                    || name.contains(keyword))) {
                                        searchResult.add(carIcon);
                                    }
                                }
                            } else {
                                // Outside Chinese matching, only the icon's name is searched, as a
                                // case-insensitive substring.
                                String name = carIcon.getName();
                                if (name.toLowerCase().contains(keyword.toLowerCase())) {
                                    searchResult.add(carIcon);
                                }
                            }
                        }
                        // Posts what 1 with this search's generation as arg1, so the handler can
                        // reject results from older searches.
                        getHandler(CarIconAdapter.this).obtainMessage(1, generation, 0, searchResult).sendToTarget();
                    }
                }).start();

            }

        } else {
            // A null or empty list clears the adapter: icons becomes null and getCount reports 0.
            onIconsFiltered(null);
        }
    }

    @Override
    public void onIconsFiltered(List<CarIcon> carIcons) {
        icons = carIcons;
        showEnglish = DiagnoseUtils.isChineseOnly(context)? false : !LanguageUtils2.getLanguage().equalsIgnoreCase("zh") || DiagnoseUtils.isEnglishForced(context);
        englishMode = showEnglish;
        initZhShowNames();
        notifyDataSetChanged();
    }

    /**
     * Stores the list only; it neither fills Chinese names nor redraws, so the caller must do
     * both.
     */
    public void setIcons(List<CarIcon> icons) {
        this.icons = icons;
    }

    public void setFilterGetViewZero(boolean filterGetViewZero) {
        this.filterGetViewZero = filterGetViewZero;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view never asks for items then.
        return icons != null ? icons.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Throws if icons is null or position is out of range; callers stay below getCount.
        return icons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private static final int TYPE_HEADER_CONST = 1;
    /**
     * View type values. getViewTypeCount returns 3, so each value must stay between 0 and 2.
     */
    private final int TYPE_HEADER = 0;
    private final int TYPE_NORMAL = 1;
    private final int TYPE_SPECIAL = 2;

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    /**
     * Sorts rows into icon types so the list view recycles a cell only into rows of the same type.
     */
    @Override
    public int getItemViewType(int position) {
        try {
            // The assignment also leaves the item in currentIcon, which getView reads before it
            // assigns its own item.
            currentIcon = (CarIcon) getItem(position);
            // No icon path means a special row; a path containing the package id is also special;
            // any other path is normal. Example: path "x/ABC/logo.png" with id "ABC" gives 2. Any
            // exception, including a null list, yields TYPE_HEADER.
            if (TextUtils.isEmpty(currentIcon.getIcon())) {
                return TYPE_SPECIAL;
            }
            return currentIcon.getIcon().contains(currentIcon.getSoftPackageId()) ? TYPE_SPECIAL : TYPE_NORMAL;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return TYPE_HEADER;
    }

    /**
     * Needs API 23 because the card-style block calls Context.getColor.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        int childCount = parent.getChildCount();
        // With filtering on, a recycled position-0 view is returned unchanged whenever the
        // parent's child count is not 0.
        if (filterGetViewZero && position != childCount && position == 0 && convertView != null) {
            return convertView;
        }
        View view;
        // A new cell is inflated without attaching it to the parent, and all of its child views
        // are looked up once and kept in a holder.
        if (convertView == null) {
            viewHolder = new ViewHolder2();
            convertView = inflater.inflate(layoutId, parent, false);
            viewHolder.logoEn = (ImageView) convertView.findViewById(R.id.car_logo_en);
            viewHolder.nameEn = (TextView) convertView.findViewById(R.id.car_name_en);
            viewHolder.logo = (ImageView) convertView
                    .findViewById(R.id.car_logo);
            viewHolder.nameZh = (TextView) convertView
                    .findViewById(R.id.car_name_zh);
            viewHolder.name = (TextView) convertView.findViewById(R.id.car_name);
            viewHolder.nameHk = (TextView) convertView.findViewById(R.id.car_name_hk);
            viewHolder.nameHkCustomized = (TextView) convertView.findViewById(R.id.car_name_hk_customized);
            viewHolder.europroName = (TextView) convertView.findViewById(R.id.europro_car_name_en);
            viewHolder.diagnosticFor = (TextView) convertView.findViewById(R.id.diagnostic_for);
            viewHolder.download = (ImageView) convertView.findViewById(R.id.iv_download);
            viewHolder.byLaunch = (TextView) convertView.findViewById(R.id.by_launch);
            viewHolder.customNameEn = (TextView) convertView.findViewById(R.id.matco_car_name_en);
            viewHolder.container = (RelativeLayout) convertView.findViewById(R.id.caricon);
            viewHolder.placeholderName = (TextView) convertView.findViewById(R.id.caricon_name);
            viewHolder.topBadge = (ImageView) convertView.findViewById(R.id.isTop);
            viewHolder.checkBox = (ImageView) convertView
                    .findViewById(R.id.caricon_check);
            viewHolder.hideBox = (ImageView) convertView.findViewById(R.id.caricon_hide);
            if (DiagnoseUtils.isMultiSelectSupported(context) && multipleChoice) {
                viewHolder.checkBox.setVisibility(View.VISIBLE);
            }

            // price is looked up only when the price label feature exists. Every later use of it
            // sits behind the same check, because otherwise it stays null.
            if (DiagnoseUtils.hasPriceLabel(context)) {
                viewHolder.price = (TextView) convertView.findViewById(R.id.car_price);
                if (DiagnoseUtils.isPriceVisible(context)) {
                    viewHolder.price.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.price.setVisibility(View.GONE);
                }
            }

            // Storing the holder as the tag lets recycled cells skip the findViewById lookups.
            convertView.setTag(viewHolder);
            view = convertView;
        } else {
            view = convertView;
            viewHolder = (ViewHolder2) convertView.getTag();
        }

        if (itemLayoutParams != null) {
            // Every cell gets the same params object, so all cells share the size computed by the
            // last layout call.
            viewHolder.container.setLayoutParams(itemLayoutParams);
        }

        // In English mode, outside the fragment whose class matches
        // AppInitializer.getDiagClassName, English labels are shown only for downloaded icons. The
        // flag is taken from currentIcon as it stands at this point.
        if (englishMode && ((fragment == null) || (fragment != null && !fragment.getClass().getName().equals(AppInitializer.getDiagClassName())))) {
            showEnglish = currentIcon.getIsDownload();
        }
        // Built from currentIcon before the reassignment below: the zh display name for Chinese,
        // otherwise the upper-cased name. An empty result falls back to the upper-cased name.
        String displayName;
        if (LanguageUtils2.getLanguage().equalsIgnoreCase("zh")) {
            displayName = currentIcon.zhShowName;
        } else {
            displayName = currentIcon.getName().toUpperCase(Locale.getDefault());
        }
        if (!TextUtils.isEmpty(displayName)) {
            displayName = displayName.trim();
        } else {
            displayName = currentIcon.getName().toUpperCase(Locale.getDefault()).trim();
        }
        // From here on, currentIcon is the item at this position.
        currentIcon = (CarIcon) getItem(position);

        // Base visibility for each language; the theme branches below override parts of it.
        viewHolder.logoEn.setVisibility(showEnglish ? View.VISIBLE : View.GONE);
        viewHolder.nameEn.setVisibility(showEnglish ? View.VISIBLE : View.GONE);
        viewHolder.name.setVisibility(showEnglish ? View.VISIBLE : View.GONE);
        viewHolder.nameZh.setVisibility(showEnglish ? View.GONE : View.VISIBLE);
        viewHolder.download.setVisibility(View.GONE);
        if (DiagnoseUtils.hasCustomTitleColor(this.context)) {
            viewHolder.byLaunch.setTextColor(this.context.getResources().getColor(R.color.car_icon_title_text));
        }
        // The top badge appears only for icons whose top value is exactly 1 and only when the
        // adapter has a fragment.
        if (currentIcon.getTop()!=null && currentIcon.getTop() == 1 && fragment != null) {
            viewHolder.topBadge.setVisibility(View.VISIBLE);
        } else {
            viewHolder.topBadge.setVisibility(View.GONE);
        }

        viewHolder.europroName.setVisibility((DiagnoseUtils.isEuroLayout(context) || DiagnoseUtils.isEuroLayoutVariant(context)) && showEnglish ? View.VISIBLE : View.GONE);
        // Selection decorations apply to custom editions or multi-select builds, and only in
        // multiple-choice mode.
        if ((AppInitializer.isCustomEdition() || DiagnoseUtils.isMultiSelectSupported(context)) && multipleChoice) {
            if (!AppInitializer.isCustomEdition())
                viewHolder.nameZh.setPadding(ScreenUtil.pxToDp(5), 0, ScreenUtil.pxToDp(5), ScreenUtil.pxToDp(20));
            // The constructor's check-box and hide-marker positions are skipped in the tile theme
            // and when they were never built.
            if (checkBoxParams != null && !DiagnoseUtils.isTileTheme(context)) {
                viewHolder.checkBox.setLayoutParams(checkBoxParams);
                viewHolder.hideBox.setLayoutParams(hideBoxParams);
            }
            if (currentIcon.getChoice()) {
                viewHolder.checkBox.setBackgroundResource(R.drawable.check_box_blue_select_no_theme);
            } else {
                viewHolder.checkBox.setBackgroundResource(R.drawable.matco_check_box_normal);
            }

            // The hide marker shows only when isHide is exactly 1; null counts as not hidden.
            if (currentIcon.getIsHide() != null && currentIcon.getIsHide() == 1) {
                viewHolder.hideBox.setVisibility(View.VISIBLE);
            } else {
                viewHolder.hideBox.setVisibility(View.GONE);
            }

            // The check box is hidden in two cases: hideMode is off and the vehicle path lacks the
            // package id, or the tile theme is on with hideMode and the id is a substring of
            // "DEMO", such as "DEMO" itself.
            if (!hideMode && !currentIcon.getVehiclePath().contains(currentIcon.getSoftPackageId())
                    || (DiagnoseUtils.isTileTheme(context) && hideMode && "DEMO".contains(currentIcon.getSoftPackageId()))) {
                viewHolder.checkBox.setVisibility(View.GONE);
            } else {
                viewHolder.checkBox.setVisibility(View.VISIBLE);
            }
        }

        // Package-icon mode looks up a drawable named after the package id and returns early,
        // skipping all label logic below.
        if (DiagnoseUtils.usesPackageIcons(context)) {
            // Example: id "ABC" gives "icon_abc". getIdentifier returns 0 when no such drawable
            // exists, which selects the default background and the text fallback.
            String carIconName = "icon_" + currentIcon.getSoftPackageId().toLowerCase(Locale.ENGLISH);
            Resources resources = context.getResources();
            int iconId = resources.getIdentifier(carIconName, "drawable", context.getPackageName());
            if (iconId != 0) {
                viewHolder.placeholderName.setVisibility(View.GONE);
                viewHolder.container.setBackgroundResource(iconId);
            } else {
                viewHolder.placeholderName.setVisibility(View.VISIBLE);
                viewHolder.placeholderName.setText(currentIcon.getName().toUpperCase(Locale.getDefault()));
                viewHolder.container.setBackgroundResource(R.drawable.icon_default);
            }
            viewHolder.diagnosticFor.setVisibility(View.GONE);
            viewHolder.byLaunch.setVisibility(View.GONE);
            viewHolder.nameZh.setVisibility(View.GONE);
            return view;
        }

        // Numbered-icon mode always shows the English widgets and returns before the price, theme
        // and Chinese handling.
        if (DiagnoseUtils.usesNumberedIcons(context)) {
            viewHolder.logoEn.setVisibility(View.VISIBLE);
            viewHolder.nameEn.setVisibility(View.VISIBLE);
            viewHolder.name.setVisibility(View.VISIBLE);
            viewHolder.nameZh.setVisibility(View.GONE);
            // Logos cycle by position; position 13 gives index 1, the second drawable.
            viewHolder.logoEn.setImageResource(iconResIds[ position % iconResIds.length]);
            viewHolder.nameEn.setText(displayName);
            viewHolder.nameEn.getPaint().setShader(titleGradient);
            viewHolder.name.setText(displayName);
            viewHolder.name.setSingleLine(false);
            viewHolder.name.setTextSize(22);
            // A name with a bracket is split into two lines at the first "(". Example:
            // "ABCDE(2010)" gives "ABCDE" (5) and "(2010)" (6), both at most 9, so size 20.
            if (displayName.contains("(")) {
                String title = displayName.substring(0, displayName.indexOf("("));
                String ccc = displayName.substring(displayName.indexOf("("), displayName.length());
                String mTitle = title + "\r\n" + ccc;
                viewHolder.nameEn.setText(mTitle);
                viewHolder.name.setText(mTitle);
                if (title.length() <= 11 && ccc.length() <= 11) {
                    if (title.length() <= 9 && ccc.length() <= 9) {
                        viewHolder.nameEn.setTextSize(20);
                    } else {
                        viewHolder.nameEn.setTextSize(19);
                    }
                } else {
                    viewHolder.nameEn.setTextSize(17);
                }
            } else {
                // Names with "-" or "_" shrink in three steps: over 11 characters gives 17, 10 to
                // 11 gives 19, otherwise 22.
                if (displayName.contains("-") || displayName.contains("_")) {
                    if (displayName.length() > 11) {
                        viewHolder.nameEn.setTextSize(17);
                    } else if (displayName.length() > 9) {
                        viewHolder.nameEn.setTextSize(19);
                    } else {
                        viewHolder.nameEn.setTextSize(22);
                    }
                } else {
                    // Other names: over 16 gives 14, 15 to 16 gives 16, 12 to 14 gives 17, 10 to
                    // 11 gives 19, and 9 or fewer gives 22.
                    if (displayName.length() > 16) {
                        viewHolder.nameEn.setTextSize(14);
                    } else if (displayName.length() > 14) {
                        viewHolder.nameEn.setTextSize(16);
                    } else if (displayName.length() > 11) {
                        viewHolder.nameEn.setTextSize(17);
                    } else if (displayName.length() > 9) {
                        viewHolder.nameEn.setTextSize(19);
                    } else {
                        viewHolder.nameEn.setTextSize(22);
                    }
                }
            }
            return view;
        } else if (DiagnoseUtils.isResetHighlightMode(context) && currentIcon.getIsDownload()) {
            viewHolder.logoEn.setVisibility(View.GONE);
            viewHolder.nameEn.setVisibility(View.GONE);
            // The test is a case-insensitive substring check on the package id.
            if (currentIcon.getSoftPackageId().toLowerCase().contains("reset")) {
                viewHolder.nameZh.setVisibility(View.VISIBLE);
                viewHolder.nameZh.setText(LanguageUtils2.getLanguage().equalsIgnoreCase("zh")
                        ? currentIcon.zhShowName : currentIcon.getName().toUpperCase(Locale.getDefault()));
                viewHolder.nameZh.setSelected(true);
                // Logo source: with no icon path, ICONCN.PNG in the vehicle folder; with a path
                // containing the package id, that file; otherwise a drawable resource named by the
                // path.
                if (TextUtils.isEmpty(currentIcon.getIcon())) {
                    iconUrl = "file://" + currentIcon.getVehiclePath() + "/ICONCN.PNG";
                    (fragment == null ? Glide.with(context) : Glide.with(fragment))
                            .load(iconUrl)
                            .fitCenter()
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .transition(DrawableTransitionOptions.with(crossFadeFactory))
                            .into(viewHolder.logo);
                } else {
                    if (currentIcon.getIcon().contains(currentIcon.getSoftPackageId())) {
                        iconUrl = "file://" + currentIcon.getIcon();
                        (fragment == null ? Glide.with(context) : Glide.with(fragment))
                                .load(iconUrl)
                                .fitCenter()
                                .diskCacheStrategy(DiskCacheStrategy.DATA)
                                .transition(DrawableTransitionOptions.with(crossFadeFactory))
                                .into(viewHolder.logo);
                    } else {
                        Resources resources = context.getResources();
                        // getIdentifier returns 0 when no drawable has that name, and that id is
                        // then passed to Glide as is.
                        int iconId = resources.getIdentifier(currentIcon.getIcon(), "drawable", context.getPackageName());
                        (fragment == null ? Glide.with(context) : Glide.with(fragment))
                                .load(iconId)
                                .fitCenter()
                                .diskCacheStrategy(DiskCacheStrategy.DATA)
                                .transition(DrawableTransitionOptions.with(crossFadeFactory))
                                .into(viewHolder.logo);
                    }
                }
            } else {
                viewHolder.name.setVisibility(View.GONE);
                // Hong Kong and Taiwan show the upper-cased name plus the display name in a
                // separate customized view; other regions show only the euro-style name.
                if (LanguageUtils2.getCountry().contains("HK") || LanguageUtils2.getCountry().contains("TW")) {
                    viewHolder.nameZh.setVisibility(View.VISIBLE);
                    viewHolder.europroName.setVisibility(View.GONE);
                    viewHolder.diagnosticFor.setVisibility(View.GONE);
                    viewHolder.byLaunch.setVisibility(View.GONE);
                    viewHolder.nameHkCustomized.setVisibility(View.VISIBLE);
                    viewHolder.nameZh.setText(currentIcon.getName().toUpperCase(Locale.getDefault()));
                    viewHolder.nameHkCustomized.setText(displayName.toUpperCase(Locale.getDefault()));
                } else {
                    viewHolder.nameZh.setVisibility(View.GONE);
                    viewHolder.europroName.setVisibility(View.VISIBLE);
                    viewHolder.europroName.setText(displayName.toUpperCase(Locale.getDefault()));
                }

                // Euro-style name sizing: 24 when each part, or the whole name, is at most 10
                // characters, otherwise 22.
                if (displayName.contains("(")) {
                    String title = displayName.substring(0, displayName.indexOf("("));
                    String ccc = displayName.substring(displayName.indexOf("("), displayName.length());
                    String mTitle = title + "\r\n" + ccc;
                    viewHolder.europroName.setText(mTitle);
                    if (title.length() <= 10 && ccc.length() <= 10) {
                        viewHolder.europroName.setTextSize(24);
                    } else {
                        viewHolder.europroName.setTextSize(22);
                    }
                } else if (displayName.contains("-") || displayName.contains("_")) {
                    if (displayName.length() > 10) {
                        viewHolder.europroName.setTextSize(22);
                    } else {
                        viewHolder.europroName.setTextSize(24);
                    }
                } else {
                    if (displayName.length() > 10) {
                        viewHolder.europroName.setTextSize(22);
                    } else {
                        viewHolder.europroName.setTextSize(24);
                    }
                }
            }
            return view;
        }
        // Prices show only when the feature exists, prices are visible, a price is set, and the
        // package is not one of the four excluded utility ids.
        if (DiagnoseUtils.hasPriceLabel(context)) {
            if (DiagnoseUtils.isPriceVisible(context)) {
                String packageID = currentIcon.getSoftPackageId();
                if (!TextUtils.isEmpty(carPrice) &&
                        !"AUTOSEARCH".equalsIgnoreCase(packageID) &&
                        !"DEMO".equalsIgnoreCase(packageID) &&
                        !"EOBD".equalsIgnoreCase(packageID) &&
                        !"EOBD2".equalsIgnoreCase(packageID)) {
                    viewHolder.price.setVisibility(View.VISIBLE);
                    viewHolder.price.setText(carPrice);
                } else {
                    viewHolder.price.setVisibility(View.GONE);
                }
            } else {
                viewHolder.price.setVisibility(View.GONE);
            }
        }
        // The tile theme drops the brand labels and uses its own background; the English branch
        // below sets that background again.
        if (DiagnoseUtils.isTileTheme(context)) {
            viewHolder.byLaunch.setVisibility(View.GONE);
            viewHolder.diagnosticFor.setVisibility(View.GONE);
            viewHolder.container.setBackgroundResource(R.drawable.select_car_icon_bg_matco);
        }

        if (showEnglish) {
            if (DiagnoseUtils.isTileTheme(context)) {
                viewHolder.container.setBackgroundResource(R.drawable.select_car_icon_bg_matco);
                viewHolder.name.setVisibility(View.GONE);
                viewHolder.nameEn.setVisibility(View.GONE);
                // In the tile theme only downloaded icons show the custom English name;
                // displayName is rebuilt from the raw upper-cased name.
                viewHolder.customNameEn.setVisibility(currentIcon.getIsDownload()? View.VISIBLE : View.GONE);
                displayName = currentIcon.getName().toUpperCase(Locale.getDefault());
                viewHolder.customNameEn.setText(displayName);
                // The column count picks the text size and, outside multiple choice, alternates
                // white-on-dark and black-on-light cells via isAlternate on the position.
                switch (numColumns) {
                    case 5: {
                        if (!multipleChoice) {
                            if (DiagnoseUtils.isAlternate(position)) {
                                viewHolder.customNameEn.setTextColor(context.getResources().getColor(R.color.white));
                                viewHolder.container.setBackgroundResource(R.drawable.select_car_icon_bg);
                            } else {
                                viewHolder.customNameEn.setTextColor(context.getResources().getColor(R.color.black));
                                viewHolder.container.setBackgroundResource(R.drawable.select_car_icon_bg_matco);
                            }
                        }
                        viewHolder.customNameEn.setTextSize(TypedValue.COMPLEX_UNIT_SP, NetworkUtils2.getDimensionSp(context, R.dimen.sp_24));
                        break;
                    }
                    case 6: {
                        if (!multipleChoice) {
                            // With six columns the row index, position / 6, also takes part, so
                            // the colour choice flips on rows where isAlternate of the row is
                            // true. Example: position 7 is in row 1.
                            if (DiagnoseUtils.isAlternate(position / 6)) {
                                if (DiagnoseUtils.isAlternate(position)){
                                    viewHolder.customNameEn.setTextColor(context.getResources().getColor(R.color.black));
                                    viewHolder.container.setBackgroundResource(R.drawable.select_car_icon_bg_matco);
                                } else {
                                    viewHolder.customNameEn.setTextColor(context.getResources().getColor(R.color.white));
                                    viewHolder.container.setBackgroundResource(R.drawable.select_car_icon_bg);
                                }
                            } else {
                                if (DiagnoseUtils.isAlternate(position)){
                                    viewHolder.customNameEn.setTextColor(context.getResources().getColor(R.color.white));
                                    viewHolder.container.setBackgroundResource(R.drawable.select_car_icon_bg);
                                } else {
                                    viewHolder.customNameEn.setTextColor(context.getResources().getColor(R.color.black));
                                    viewHolder.container.setBackgroundResource(R.drawable.select_car_icon_bg_matco);
                                }
                            }
                        }
                        viewHolder.customNameEn.setTextSize(TypedValue.COMPLEX_UNIT_SP, NetworkUtils2.getDimensionSp(context, R.dimen.sp_22));
                        break;
                    }
                    case 7: {
                        if (!multipleChoice) {
                            if (DiagnoseUtils.isAlternate(position)) {
                                viewHolder.customNameEn.setTextColor(context.getResources().getColor(R.color.white));
                                viewHolder.container.setBackgroundResource(R.drawable.select_car_icon_bg);
                            } else {
                                viewHolder.customNameEn.setTextColor(context.getResources().getColor(R.color.black));
                                viewHolder.container.setBackgroundResource(R.drawable.select_car_icon_bg_matco);
                            }
                        }
                        // Seven and eight columns use the sp_22 size minus 2 sp.
                        viewHolder.customNameEn.setTextSize(TypedValue.COMPLEX_UNIT_SP, NetworkUtils2.getDimensionSp(context, R.dimen.sp_22) - 2);
                        break;
                    }
                    // Eight columns keep whatever colours the cell already has and only set the
                    // text size.
                    case 8: {
                        viewHolder.customNameEn.setTextSize(TypedValue.COMPLEX_UNIT_SP, NetworkUtils2.getDimensionSp(context, R.dimen.sp_22) - 2);
                        break;
                    }

                }

                // displayName takes the two-line form too, so the shared sizing below sees the
                // bracket split.
                if (displayName.contains("(")) {
                    String title = displayName.substring(0, displayName.indexOf("("));
                    String ccc = displayName
                            .substring(displayName.indexOf("("), displayName.length());
                    String mTitle = title + "\r\n" + ccc;
                    displayName = mTitle;
                    viewHolder.customNameEn.setText(mTitle);
                }
                // The empty state replaces the alternating colours with its own background and
                // black text.
                if (noData) {
                    viewHolder.container.setBackgroundResource(R.drawable.matco_caricon_empty_selector);
                    viewHolder.customNameEn.setTextColor(context.getResources().getColor(R.color.black));
                }
            } else {
                // Outside the tile theme, English labels use only the euro-style name view; in
                // Hong Kong and Taiwan it is paired with the display name.
                viewHolder.logoEn.setVisibility(View.GONE);
                viewHolder.nameEn.setVisibility(View.GONE);
                viewHolder.name.setVisibility(View.GONE);
                viewHolder.nameZh.setVisibility(View.GONE);
                viewHolder.europroName.setVisibility(View.VISIBLE);
                if (LanguageUtils2.getCountry().contains("HK") || LanguageUtils2.getCountry().contains("TW")) {
                    viewHolder.nameHk.setVisibility(View.VISIBLE);
                    viewHolder.europroName.setText(currentIcon.getName().toUpperCase(Locale.getDefault()));
                    viewHolder.nameHk.setText(displayName.toUpperCase(Locale.getDefault()));
                } else {
                    viewHolder.europroName.setText(displayName);
                }

                if (!DiagnoseUtils.isEuroLayout(context) && !DiagnoseUtils.isEuroLayoutVariant(context)) {
                    viewHolder.europroName.setTextColor(context.getResources().getColor(R.color.black));
                }
                // displayName is refreshed from the shown text, so the final sizing measures what
                // is displayed.
                displayName = viewHolder.europroName.getText().toString();
            }
        } else {
            // Chinese labels: icons that are not downloaded show a text-only name, and downloaded
            // icons get their logo loaded.
            viewHolder.nameZh.setText(currentIcon.zhShowName);
            viewHolder.nameZh.setSelected(true);
            if (!currentIcon.getIsDownload()) {
                if (DiagnoseUtils.hasPriceLabel(context)) {
                    viewHolder.price.setVisibility(View.GONE);
                }
                viewHolder.name.setVisibility(View.GONE);
                viewHolder.customNameEn.setVisibility(View.GONE);
                viewHolder.nameZh.setVisibility(View.GONE);
                viewHolder.nameEn.setVisibility(View.GONE);

                viewHolder.europroName.setVisibility(View.VISIBLE);
                // englishMode picks the upper-cased English name; otherwise the Chinese display
                // name is used, with the plain name as fallback when it is empty.
                if(englishMode){
                    viewHolder.europroName.setText(currentIcon.getName().toUpperCase(Locale.getDefault()));
                }else {
                    viewHolder.europroName.setText(TextUtils.isEmpty(currentIcon.getZhShowName(context))?currentIcon.getName():currentIcon.getZhShowName(context));
                }
                if (!DiagnoseUtils.isEuroLayout(context) && !DiagnoseUtils.isEuroLayoutVariant(context)){
                    viewHolder.europroName.setTextColor(context.getResources().getColor(R.color.black));
                }
                displayName = viewHolder.europroName.getText().toString();
            } else {
                // Same three logo sources as in reset-highlight mode: vehicle-folder ICONCN.PNG, a
                // file path, or a named drawable.
                if (TextUtils.isEmpty(currentIcon.getIcon())) {
                    iconUrl = "file://" + currentIcon.getVehiclePath() + "/ICONCN.PNG";
                    (fragment == null ? Glide.with(context) : Glide.with(fragment))
                            .load(iconUrl)
                            .fitCenter()
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .transition(DrawableTransitionOptions.with(crossFadeFactory))
                            .into(viewHolder.logo);
                } else {

                    if (currentIcon.getIcon().contains(currentIcon.getSoftPackageId())) {

                        iconUrl = "file://" + currentIcon.getIcon();
                        (fragment == null ? Glide.with(context) : Glide.with(fragment))
                                .load(iconUrl)
                                .fitCenter()
                                .diskCacheStrategy(DiskCacheStrategy.DATA)
                                .transition(DrawableTransitionOptions.with(crossFadeFactory))
                                .into(viewHolder.logo);
                    } else {
                        Resources resources = context.getResources();
                        int iconId = resources.getIdentifier(currentIcon.getIcon(), "drawable", context.getPackageName());
                        (fragment == null ? Glide.with(context) : Glide.with(fragment))
                                .load(iconId)
                                .fitCenter()
                                .diskCacheStrategy(DiskCacheStrategy.DATA)
                                .transition(DrawableTransitionOptions.with(crossFadeFactory))
                                .into(viewHolder.logo);
                    }
                }
            }

            // Hong Kong and Taiwan replace the Chinese label with the upper-cased English name
            // plus the display name.
            if ((LanguageUtils2.getCountry().contains("HK") || LanguageUtils2.getCountry().contains("TW"))) {
                viewHolder.nameZh.setVisibility(View.GONE);
                viewHolder.nameHk.setVisibility(View.VISIBLE);
                viewHolder.europroName.setVisibility(View.VISIBLE);
                viewHolder.europroName.setText(currentIcon.getName().toUpperCase(Locale.getDefault()));
                viewHolder.nameHk.setText(displayName.toUpperCase(Locale.getDefault()));
            }
        }

        if (DiagnoseUtils.hidesBrandLabels(context)) {
            viewHolder.diagnosticFor.setVisibility(View.GONE);
            viewHolder.byLaunch.setVisibility(View.GONE);
        }

        // Shared sizing for the euro name and the Chinese name, split at "(" when present.
        // Example: "ABCDEFGHIJK" has no bracket and 11 characters, so sp_22.
        if (displayName.contains("(")) {
            String title = displayName.substring(0, displayName.indexOf("("));
            String ccc = displayName.substring(displayName.indexOf("("),
                    displayName.length());
            String mTitle = title + "\r\n" + ccc;
            viewHolder.nameZh.setText(mTitle);
            if (title.length() <= 10 && ccc.length() <= 10) {
                viewHolder.europroName.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                        NetworkUtils2.getDimensionSp(context, R.dimen.sp_24));
                viewHolder.nameZh.setTextSize(TypedValue.COMPLEX_UNIT_SP ,
                        NetworkUtils2.getDimensionSp(context, R.dimen.sp_24));
            } else {
                viewHolder.europroName.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                        NetworkUtils2.getDimensionSp(context, R.dimen.sp_22));
                viewHolder.nameZh.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                        NetworkUtils2.getDimensionSp(context, R.dimen.sp_22));

            }
        } else if (displayName.contains("-") || displayName.contains("_")) {
            if (displayName.length() > 10) {
                viewHolder.europroName.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                        NetworkUtils2.getDimensionSp(context, R.dimen.sp_22));
                viewHolder.nameZh.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                        NetworkUtils2.getDimensionSp(context, R.dimen.sp_22));
            } else {
                viewHolder.europroName.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                        NetworkUtils2.getDimensionSp(context, R.dimen.sp_24));
                viewHolder.nameZh.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                        NetworkUtils2.getDimensionSp(context, R.dimen.sp_24));
            }
        } else {
            if (displayName.length() > 10) {
                viewHolder.europroName.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                        NetworkUtils2.getDimensionSp(context, R.dimen.sp_22));
                viewHolder.nameZh.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                        NetworkUtils2.getDimensionSp(context, R.dimen.sp_22));
            } else {
                viewHolder.europroName.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                        NetworkUtils2.getDimensionSp(context, R.dimen.sp_24));
                viewHolder.nameZh.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                        NetworkUtils2.getDimensionSp(context, R.dimen.sp_24));
            }
        }
        if (DiagnoseUtils.isTileTheme(context)) {
            // Only the exact font scales 1.15 and 1.3 replace the sizes above, with sp_24 and
            // sp_22; every other scale keeps them.
            if (context.getResources().getConfiguration().fontScale == 1.15f) {
                viewHolder.europroName.setTextSize(TypedValue.COMPLEX_UNIT_SP, NetworkUtils2.getDimensionSp(context, R.dimen.sp_24));
                viewHolder.customNameEn.setTextSize(TypedValue.COMPLEX_UNIT_SP, NetworkUtils2.getDimensionSp(context, R.dimen.sp_24));
            } else if (context.getResources().getConfiguration().fontScale == 1.3f) {
                viewHolder.europroName.setTextSize(TypedValue.COMPLEX_UNIT_SP, NetworkUtils2.getDimensionSp(context, R.dimen.sp_22));
                viewHolder.customNameEn.setTextSize(TypedValue.COMPLEX_UNIT_SP, NetworkUtils2.getDimensionSp(context, R.dimen.sp_22));
            }
        }
        // Card style fixes the colours and moves the check box to the top right and the hide
        // marker to the bottom left, using the params from initLayoutParams.
        if (DiagnoseUtils.isCardStyle()) {
            viewHolder.nameEn.setTextColor(context.getColor(R.color.black));
            viewHolder.europroName.setTextColor(context.getColor(R.color.black));
            viewHolder.byLaunch.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.byLaunch.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            viewHolder.diagnosticFor.setLayoutParams(leftMarginParams);
            viewHolder.container.setBackgroundResource(R.drawable.caricon_bg);
            viewHolder.checkBox.setLayoutParams(topRightParams);
            viewHolder.hideBox.setLayoutParams(bottomLeftParams);
        }

        // Chinese-only builds always show the logo and the Chinese label. Under a non-"zh" UI
        // language that label shows the raw name instead.
        if (DiagnoseUtils.isChineseOnly(context)) {
            viewHolder.byLaunch.setVisibility(View.GONE);
            viewHolder.diagnosticFor.setVisibility(View.GONE);
            viewHolder.logo.setVisibility(View.VISIBLE);
            viewHolder.nameZh.setVisibility(View.VISIBLE);
            if (!LanguageUtils2.getLanguage().equalsIgnoreCase("zh")) {
                viewHolder.nameZh.setText(currentIcon.getName());
            }
        }
        return view;
    }

    public CharSequence getCarPrice() {
        return carPrice;
    }

    /**
     * Returns the adapter's own list reference, so changes made through it show up after the next
     * redraw.
     */
    public List<CarIcon> getIcons() {
        return icons;
    }

    /**
     * this method can init all CarIcon's zhShowName,when the list of carIcons is not empty
     */
    public void initZhShowNames() {
        // getCount reports 0 for a null list, which returns early. The size check keeps the loop
        // within the list even if it shrinks meanwhile.
        int count = getCount();
        if (count <= 0) return;
        for (int i = 0; i < count; i++) {
            if (icons.size() > i) {
                icons.get(i).initZHShowName(context);
            }
        }
    }

    /**
     * Stores the price text and redraws so every cell picks it up.
     */
    public void setCarPrice(CharSequence carPrice) {
        this.carPrice = carPrice;
        notifyDataSetChanged();
    }

    public void setHideMode(boolean hideMode) {
        this.hideMode = hideMode;
        notifyDataSetChanged();
    }

    /**
     * Only stores the flag; the caller must redraw for it to show.
     */
    public void setNoData(boolean isNoData) {
        noData = isNoData;
    }

    /**
     * Cell width is (screen width − 2·padding − gaps) / columns, with no gaps in multiple-choice
     * mode, and card style makes cells shorter than they are wide. Column counts other than 4 to 8
     * leave itemLayoutParams unchanged. The context must be an Activity.
     */
    public void applyColumnLayout(int column) {
        numColumns = column;
        int space = (int) context.getResources().getDimension(R.dimen.dp_5);
        int elementVerticalSpace = (int) (context.getResources()
                .getDimension(R.dimen.dp_10));
        int padding = (int) context.getResources().getDimension(R.dimen.dp_20);
        switch (numColumns) {
            case 4:
                // Example: a 1280 px screen, with dp_20 as 20 px and dp_10 as 10 px, 5 columns and
                // no multiple choice, gives (1280 − 40 − 40) / 5 = 240; under card style the
                // height is 240 − 120 = 120.
                int width = (ScreenUtil.getScreenSize((Activity) context)[0]
                        - padding * 2 - (multipleChoice ? 0 : elementVerticalSpace * 3))
                        / 4;
                itemLayoutParams = new RelativeLayout.LayoutParams(width, DiagnoseUtils.isCardStyle()? width - 30 : width);
                break;
            case 5:
                width = (ScreenUtil.getScreenSize((Activity) context)[0] - padding * 2
                        - (multipleChoice ? 0 : elementVerticalSpace * 4)) / 5;
                itemLayoutParams = new RelativeLayout.LayoutParams(width, DiagnoseUtils.isCardStyle()? width - 120 : width);
                break;
            case 6:
                // The euro layout with six columns ignores the side padding and uses two outer
                // gaps plus five small spacers instead.
                if (DiagnoseUtils.isEuroLayout(context)) {
                    width = (ScreenUtil.getScreenSize((Activity) context)[0]
                            - elementVerticalSpace * 2 - space * 5) / 6;
                } else {
                    width = (ScreenUtil.getScreenSize((Activity) context)[0]
                            - padding * 2 - (multipleChoice ? 0 : elementVerticalSpace * 5)) / 6;
                }
                itemLayoutParams = new RelativeLayout.LayoutParams(width,  DiagnoseUtils.isCardStyle()? width - 60 : width);
                break;
            case 7:
                width = (ScreenUtil.getScreenSize((Activity) context)[0]
                        - padding * 2 - (multipleChoice ? 0 : elementVerticalSpace * 6)) / 7;
                itemLayoutParams = new RelativeLayout.LayoutParams(width,  DiagnoseUtils.isCardStyle()? width - 30 : width);
                break;
            case 8:
                width = (ScreenUtil.getScreenSize((Activity) context)[0]
                        - padding * 2 - (multipleChoice ? 0 : elementVerticalSpace * 7)) / 8;
                itemLayoutParams = new RelativeLayout.LayoutParams(width,  DiagnoseUtils.isCardStyle()? width - 30 : width);
                break;
        }
    }

    /**
     * Compact variant for 3 to 5 columns: the gaps are always subtracted and cells are square.
     * Other counts leave itemLayoutParams unchanged, and the context must be an Activity.
     */
    public void applyCompactColumnLayout(int column) {
        numColumns = column;
        int elementVerticalSpace = (int) (context.getResources()
                .getDimension(R.dimen.dp_10));
        int padding = (int) context.getResources().getDimension(R.dimen.dp_20);
        int width = 0;
        switch (numColumns) {
            case 3:
                width = (ScreenUtil.getScreenSize((Activity) context)[0]
                        - padding * 2 - elementVerticalSpace * 2)
                        / 3;
                itemLayoutParams = new RelativeLayout.LayoutParams(width, width);
                break;
            case 4:
                width = (ScreenUtil.getScreenSize((Activity) context)[0]
                        - padding * 2 - elementVerticalSpace * 3)
                        / 4;
                itemLayoutParams = new RelativeLayout.LayoutParams(width, width);
                break;
            case 5:
                width = (ScreenUtil.getScreenSize((Activity) context)[0] - padding * 2 - elementVerticalSpace * 4)/ 5;
                itemLayoutParams = new RelativeLayout.LayoutParams(width, width);
                break;
        }
    }

    /**
     * Child views of one inflated cell, found once and kept as the cell's tag so recycled cells
     * can be rebound without new lookups.
     */
    public class ViewHolder2 {
        public RelativeLayout container;
        public ImageView logoEn;
        public TextView nameEn;
        public ImageView logo;
        public TextView nameZh;
        public TextView name, nameHk, europroName, diagnosticFor, byLaunch, customNameEn;
        public TextView placeholderName;
        public TextView nameHkCustomized;
        public ImageView download;
        public ImageView topBadge;
        public ImageView checkBox;
        public ImageView hideBox;
        /**
         * Set only when the price label feature exists; otherwise it stays null.
         */
        public TextView price;
    }
}
