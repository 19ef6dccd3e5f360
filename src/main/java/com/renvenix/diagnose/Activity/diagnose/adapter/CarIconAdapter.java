/*
 * Backs a grid of vehicle icons. getView inflates or reuses a row through ViewHolder2, picks one
 * of several layouts from FormatUtils flags, and fills in names, text sizes, colors, checkboxes
 * and logos loaded with Glide. Some state is shared between calls: getItemViewType sets
 * currentIcon and getView reads it, and getView may rewrite showEnglishNames for each row.
 * setColumnCount or setSquareColumnCount has to run before rows are drawn for icon cells to get a
 * computed size. Search goes through onIconsLoaded, which filters on a worker thread and hands the
 * result through resultHandler to onIconsCleared; unlike setCarIcons, onIconsCleared also
 * recomputes language flags and display names before notifying.
 */
package com.renvenix.diagnose.Activity.diagnose.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.RequiresApi;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.renvenix.diagnose.Activity.diagnose.listener.CarIconListener;
import com.renvenix.diagnose.Common.CommonUtils2;
import com.renvenix.diagnose.Common.FormatUtils;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.diagnose.utils.AppSettings;
import com.renvenix.diagnose.utils.PinyinUtils;
import com.renvenix.diagnose.utils.ScreenUtils2;
import com.renvenix.framework.printing.language.LanguageUtil;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("DefaultLocale")
public class CarIconAdapter extends BaseAdapter implements ItemActionListener, CarIconListener {
    /**
     * Chooses between the English widgets (enLogo, enName, name) and zhName in getView. It is set
     * from the locale in the constructor and in onIconsCleared. While upperCaseNames is true,
     * getView overwrites it with each row's download flag, so its value carries over from one row
     * to the next.
     */
    boolean showEnglishNames = false;
    private Context context;
    private List<CarIcon> carIcons;
    /**
     * Read by the branded layout to pick text sizes, and divided into the position to find the row
     * for the six-column checkerboard.
     */
    private int columnCount = 5;
    /**
     * Layout resource inflated for each new row; the constructors that take an int named width
     * overwrite it with that int.
     */
    private int layoutId;
    /**
     * Copy of showEnglishNames taken whenever the flags are computed. getView never changes it, so
     * it keeps the locale-based choice while showEnglishNames is rewritten per row.
     */
    private boolean upperCaseNames = false;
    /**
     * Holder of the row being bound. It is reassigned in every getView call, so it only means
     * something during that call.
     */
    private ViewHolder2 viewHolder;
    private LayoutInflater inflater;
    private boolean selectable = false;
    private RelativeLayout.LayoutParams iconParams;
    /**
     * When true, branded English rows switch to the empty selector background with black text,
     * applied after any alternating coloring.
     */
    private boolean emptySelector = false;
    /**
     * When false, selectable rows hide the checkbox for icons whose vehicle path does not contain
     * their package id.
     */
    private boolean showAvailable = true;
    private String iconPath;
    /**
     * Twelve backgrounds cycled by position in the numbered-icons layout; position 13 uses index
     * 1, the second entry.
     */
    private int[] iconResIds = {R.drawable.icon_1, R.drawable.icon_2, R.drawable.icon_3, R.drawable
            .icon_4, R.drawable.icon_5, R.drawable.icon_6, R.drawable.icon_7, R.drawable.icon_8, R
            .drawable.icon_9, R.drawable.icon_10, R.drawable.icon_11, R.drawable.icon_12};
    private boolean keepFirstView = false;
    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * creates the adapter. It applies a search result only if the message's arg1 still equals
     * searchGeneration, which drops results from searches that a later call has replaced.
     */
    private Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_LIST:
                    if (msg.arg1 == searchGeneration)
                        onIconsCleared((List<CarIcon>) msg.obj);
                    break;
                default:
                    break;
            }
        }

    };
    private CharSequence price;
    private LinearGradient textGradient;
    private final static int MSG_SET_LIST = 1;
    /**
     * Incremented at the start of every onIconsLoaded call, including calls that finish at once.
     * For example, a search for "bm" takes generation 1, then an empty keyword takes 2 and shows
     * the full list; when the first thread posts, 1 != 2 and its list is ignored.
     */
    private int searchGeneration = 0;
    /**
     * When set, Glide requests bind to this fragment instead of the context, the top badge may
     * show, and its class name is compared with the excluded name in getView.
     */
    private Fragment fragment = null;

    public void setShowAvailable(boolean showAvailable) {
        this.showAvailable = showAvailable;
        notifyDataSetChanged();
    }

    public void setKeepFirstView(boolean keepFirstView) {
        this.keepFirstView = keepFirstView;
    }

    public CarIconAdapter(Context context) {
        this.context = context;
        // English names are used unless local names are forced, and in a "zh" locale only if
        // English is preferred. For example, language "de" with local names off gives true, and
        // "zh" without the preference gives false.
        showEnglishNames = !FormatUtils.showsLocalNames(context) && (!LanguageUtil.getLanguage().equalsIgnoreCase("zh") || FormatUtils.prefersEnglishNames(context));

        upperCaseNames = showEnglishNames;
        inflater = LayoutInflater.from(context);
        layoutId = R.layout.diagnose_caricon_item_glide;
        // Vertical gradient from y 0 to 20, mirrored beyond that band. It is set as the shader on
        // enName's paint in the numbered layout, so the light-to-grey fade repeats every 20 px of
        // text height.
        textGradient = new LinearGradient(0, 0, 0, 20,
                0xFFeeeeee, 0xFFA0A0A0, Shader.TileMode.MIRROR);

        // Builds the card-style layout params; outside card style they stay null.
        initLayoutParams();
    }

    /**
     * The int named width is stored as the layout resource id. initLayoutParams runs again after
     * this(context) has already run it, rebuilding the card-style params.
     */
    public CarIconAdapter(Context context, Fragment f, int width) {
        this(context);
        fragment = f;
        layoutId = width;
        initLayoutParams();
    }

    /**
     * These stay null unless a constructor or initLayoutParams builds them. getView reads the
     * check/hide pair only after a null check on bottomCheckParams, and reads the card-style ones
     * only under isCardStyle, the same condition that builds them.
     */
    private RelativeLayout.LayoutParams bottomCheckParams;
    private RelativeLayout.LayoutParams topCheckParams;
    private RelativeLayout.LayoutParams topHideParams;
    private RelativeLayout.LayoutParams bottomHideParams;
    private RelativeLayout.LayoutParams labelParams;

    /**
     * Sets up selection mode. The margins are raw pixels, not dp: 20 on wide or card layouts that
     * are not compact, otherwise 10. The check box sits bottom-left and the hide marker top-right.
     */
    public CarIconAdapter(Context context, boolean selectable, int width) {
        this(context);
        this.selectable = selectable;
        layoutId = width;

        if (FormatUtils.supportsIconSelection(context)) {
            bottomCheckParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            bottomCheckParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            if ((FormatUtils.isWideLayout(context) || FormatUtils.isCardStyle()) && !FormatUtils.isCompactLayout(context)) {
                bottomCheckParams.setMargins(20, 0, 0, 0 + 20);
            } else {
                bottomCheckParams.setMargins(10, 0, 0, 0 + 10);
            }


            topHideParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            if ((FormatUtils.isWideLayout(context) || FormatUtils.isCardStyle()) && !FormatUtils.isCompactLayout(context)) {
                topHideParams.setMargins(0, 0 + 20, 20, 0);
            } else {
                topHideParams.setMargins(0, 0 + 10, 10, 0);
            }
            topHideParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }
        initLayoutParams();
    }

    /**
     * Used only in card style. Margins are converted from dp: the label is indented 10 dp, the
     * check box sits top-right and the hide marker bottom-left, each 5 dp in from the edges.
     */
    private void initLayoutParams() {
        if (FormatUtils.isCardStyle()) {
            labelParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            labelParams.setMargins(ScreenUtils2.dpToPx(10), 0, 0, 0);

            topCheckParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            topCheckParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            topCheckParams.setMargins(0, ScreenUtils2.dpToPx(5), ScreenUtils2.dpToPx(5), 0);

            bottomHideParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            bottomHideParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            bottomHideParams.setMargins(ScreenUtils2.dpToPx(5), 0, 0, ScreenUtils2.dpToPx(5));
        }

    }

    /**
     * Returns the live list, so changes made to it show up after the next notifyDataSetChanged.
     */
    public List<CarIcon> getCarIcons() {
        return carIcons;
    }

    /**
     * Stores the list without notifying and without building display names; callers must call
     * notifyDataSetChanged and, if needed, initNames.
     */
    public void setCarIcons(List<CarIcon> carIcons) {
        this.carIcons = carIcons;
    }

    /**
     * Cell width is (screen width − 2·dp_20 − gaps) / columns, where the gaps are
     * (columns−1)·dp_10 unless selectable, and the integer division truncates. With a 1280 px
     * screen, dp_20 = 20 px, dp_10 = 10 px and 5 unselectable columns: (1280−40−40)/5 = 240, and
     * card style makes the height 240−120 = 120. Column counts outside 4 to 8 leave iconParams
     * unchanged. The context must be an Activity for the cast.
     */
    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
        int padding05 = (int) context.getResources().getDimension(R.dimen.dp_5);
        int padding1 = (int) context.getResources().getDimension(R.dimen.dp_10);
        int padding2 = (int) context.getResources().getDimension(R.dimen.dp_20);
        switch (columnCount) {
            case 5: {
                int width = (ScreenUtils2.getScreenSize((Activity) this.context)[0] - padding2 * 2 - (selectable ? 0 : padding1 * 4)) / 5;
                iconParams = new RelativeLayout.LayoutParams(width, FormatUtils.isCardStyle() ?  width - 120 : width);
                break;
            }
            case 4: {
                int width = (ScreenUtils2.getScreenSize((Activity) this.context)[0] - padding2 * 2 - (selectable ? 0 : padding1 * 3)) / 4;
                iconParams = new RelativeLayout.LayoutParams(width, FormatUtils.isCardStyle() ? width  - 30 : width);
                break;
            }
            case 6: {
                // The wide six-column layout uses dp_10 outer padding and five dp_5 gaps whether
                // or not the grid is selectable.
                int width = FormatUtils.isWideLayout(context) ? (ScreenUtils2.getScreenSize((Activity) this.context)[0] - padding1 * 2 - padding05 * 5) / 6 : (ScreenUtils2.getScreenSize((Activity) this.context)[0] - padding2 * 2 - (selectable ? 0 : padding1 * 5)) / 6;
                iconParams = new RelativeLayout.LayoutParams(width, FormatUtils.isCardStyle() ? width - 60 : width);
                break;
            }
            case 7: {
                int width = (ScreenUtils2.getScreenSize((Activity) this.context)[0] - padding2 * 2 - (selectable ? 0 : padding1 * 6)) / 7;
                iconParams = new RelativeLayout.LayoutParams(width, FormatUtils.isCardStyle() ?  width - 30 : width);
                break;
            }
            case 8: {
                int width = (ScreenUtils2.getScreenSize((Activity) this.context)[0] - padding2 * 2 - (selectable ? 0 : padding1 * 7)) / 8;
                iconParams = new RelativeLayout.LayoutParams(width, FormatUtils.isCardStyle() ?  width - 30 : width);
                break;
            }

        }
    }

    /**
     * Always subtracts the gaps and makes cells square. For example, 3 columns on a 1080 px screen
     * with dp_20 = 20 and dp_10 = 10 gives (1080−40−20)/3 = 340 by 340. Only 3, 4 and 5 columns
     * change iconParams.
     */
    public void setSquareColumnCount(int columnCount) {
        this.columnCount = columnCount;
        int padding1 = (int) context.getResources().getDimension(R.dimen.dp_10);
        int padding2 = (int) context.getResources().getDimension(R.dimen.dp_20);
        switch (columnCount) {
            case 5: {
                int width = (ScreenUtils2.getScreenSize((Activity) this.context)[0] - padding2 * 2 - padding1 * 4) / 5;
                iconParams = new RelativeLayout.LayoutParams(width, width);
                break;
            }
            case 4: {
                int width = (ScreenUtils2.getScreenSize((Activity) this.context)[0] - padding2 * 2 - padding1 * 3) / 4;
                iconParams = new RelativeLayout.LayoutParams(width, width);
                break;
            }
            case 3: {
                int width = (ScreenUtils2.getScreenSize((Activity) this.context)[0] - padding2 * 2 - padding1 * 2) / 3;
                iconParams = new RelativeLayout.LayoutParams(width, width);
                break;
            }
        }
    }

    @Override
    public int getCount() {
        // A null list counts as empty, which is how onIconsCleared(null) blanks the grid.
        return carIcons != null ? carIcons.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // No null or range check here; getItemViewType catches the resulting exception, but
        // getView does not.
        return carIcons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private CarIcon currentIcon;
    /**
     * getViewTypeCount returns 3, so every value returned by getItemViewType must stay within 0 to
     * 2.
     */
    private final int TYPE_EMPTY = 0, TYPE_ICON = 1, TYPE_SPECIAL = 2;

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // currentIcon is assigned before the checks, so it holds this position's icon even if a
        // later check throws. An empty icon string, or one containing the package id (a file-based
        // logo), gives TYPE_SPECIAL; any other icon string gives TYPE_ICON; any exception gives
        // TYPE_EMPTY.
        try {
            currentIcon = (CarIcon) getItem(position);
            if (TextUtils.isEmpty(currentIcon.getIcon()) || currentIcon.getIcon().contains(currentIcon.getSoftPackageId()))
                return TYPE_SPECIAL;
            else
                return TYPE_ICON;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return TYPE_EMPTY;
    }

    /**
     * Marked for API 23 because the card-style branch calls Context.getColor(int), which exists
     * from that level on.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        // With keepFirstView set, position 0 returns its recycled view unchanged, without
        // rebinding, whenever that view exists and the position differs from the parent's child
        // count.
        if (keepFirstView
                && position != parent.getChildCount()
                && position == 0
                && convertView != null) {
            return convertView;
        }

        // A new row is inflated with attachToRoot false so the parent's layout params apply, and
        // its views are looked up once and kept in the tag. priceView is looked up only when
        // hasPriceLabel is true; otherwise it stays null, and every later use sits behind that
        // same check.
        if (convertView == null) {
            viewHolder = new ViewHolder2();
            convertView = inflater.inflate(layoutId, parent, false);
            viewHolder.enLogo = (ImageView) convertView.findViewById(R.id.car_logo_en);
            viewHolder.enName = (TextView) convertView.findViewById(R.id.car_name_en);
            viewHolder.logo = (ImageView) convertView.findViewById(R.id.car_logo);
            viewHolder.zhName = (TextView) convertView.findViewById(R.id.car_name_zh);
            viewHolder.name = (TextView) convertView.findViewById(R.id.car_name);
            viewHolder.hkName = (TextView) convertView.findViewById(R.id.car_name_hk);
            viewHolder.hkCustomName = (TextView) convertView.findViewById(R.id.car_name_hk_customized);
            viewHolder.titleName = (TextView) convertView.findViewById(R.id.europro_car_name_en);
            viewHolder.diagnosticFor = (TextView) convertView.findViewById(R.id.diagnostic_for);
            viewHolder.downloadIcon = (ImageView) convertView.findViewById(R.id.iv_download);
            viewHolder.creditLabel = (TextView) convertView.findViewById(R.id.by_launch);
            viewHolder.brandedName = (TextView) convertView.findViewById(R.id.matco_car_name_en);
            viewHolder.iconContainer = (RelativeLayout) convertView.findViewById(R.id.caricon);
            viewHolder.fallbackName = (TextView) convertView.findViewById(R.id.caricon_name);
            viewHolder.topBadge = (ImageView) convertView.findViewById(R.id.isTop);
            viewHolder.checkBox = (ImageView) convertView.findViewById(R.id.caricon_check);

            viewHolder.hideBox = (ImageView) convertView.findViewById(R.id.caricon_hide);
            if (FormatUtils.supportsIconSelection(context) && selectable)
                viewHolder.checkBox.setVisibility(View.VISIBLE);
            if (FormatUtils.hasPriceLabel(context)) {
                viewHolder.priceView = (TextView) convertView.findViewById(R.id.car_price);
                if (FormatUtils.showsPrice(context)) {
                    viewHolder.priceView.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.priceView.setVisibility(View.GONE);
                }
            }
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder2) convertView.getTag();
        }

        // One shared params instance sizes every row's icon container.
        if (iconParams != null)
            viewHolder.iconContainer.setLayoutParams(iconParams);
        String zhShowName;
        // Outside the excluded fragment, English widgets are shown per row only for downloaded
        // icons; this overwrites the shared field.
        if (upperCaseNames && !(fragment != null && fragment.getClass().getName().equals(AppSettings.getExcludedFragmentName()))) {
            showEnglishNames = currentIcon.getIsDownload();
        }
        // These lines read currentIcon as getItemViewType last set it; the next assignment below
        // reloads it from position.
        if (LanguageUtil.getLanguage().equalsIgnoreCase("zh")) {
            zhShowName = currentIcon.zhShowName;
        } else
            zhShowName = currentIcon.getName().toUpperCase(Locale.getDefault());
        // Falls back to the uppercased name when zhShowName is empty or null. For example, an icon
        // named "Audi" with no shown name gives "AUDI".
        String nameZh = !TextUtils.isEmpty(zhShowName) ? zhShowName.trim() : currentIcon.getName().toUpperCase(Locale.getDefault()).trim();

        // From here on, every read uses the icon at this position.
        currentIcon = (CarIcon) getItem(position);

        // Baseline visibility from the language choice; the branches below override it per layout.
        viewHolder.enLogo.setVisibility(showEnglishNames ? View.VISIBLE : View.GONE);
        viewHolder.enName.setVisibility(showEnglishNames ? View.VISIBLE : View.GONE);
        viewHolder.name.setVisibility(showEnglishNames ? View.VISIBLE : View.GONE);
        viewHolder.zhName.setVisibility(showEnglishNames ? View.GONE : View.VISIBLE);
        viewHolder.downloadIcon.setVisibility(View.GONE);
        if (FormatUtils.usesTitleTextColor(this.context))
            viewHolder.creditLabel.setTextColor(context.getResources().getColor(R
                    .color.car_icon_title_text));
        // The badge needs top to be exactly 1 and a fragment to be set; a null top counts as not
        // top.
        if ((currentIcon.getTop() != null) && (currentIcon.getTop() == 1) && fragment != null) {
            viewHolder.topBadge.setVisibility(View.VISIBLE);
        } else {
            viewHolder.topBadge.setVisibility(View.GONE);
        }
        viewHolder.titleName.setVisibility((FormatUtils.isWideLayout(this.context) || FormatUtils.showsEnglishTitle(context)) && showEnglishNames ? View.VISIBLE : View.GONE);

        // Selection controls are bound only in selectable mode and only when selection is
        // supported or enabled in the settings.
        if ((AppSettings.isSelectionEnabled() || FormatUtils.supportsIconSelection(context)) && selectable) {
            if (!AppSettings.isSelectionEnabled()) {
                viewHolder.zhName.setPadding(ScreenUtils2.toPx(5), 0, ScreenUtils2.toPx(5), ScreenUtils2.toPx(20));
            }
            if (bottomCheckParams != null && !FormatUtils.isBrandedEdition(context)) {
                viewHolder.checkBox.setLayoutParams(bottomCheckParams);
                viewHolder.hideBox.setLayoutParams(topHideParams);
            }
            // The check box image follows the icon's choice flag.
            viewHolder.checkBox.setBackgroundResource(currentIcon.getChoice() ? R.drawable
                    .check_box_blue_select_no_theme : R.drawable.matco_check_box_normal);
            if (currentIcon.getIsHide() != null && currentIcon.getIsHide() == 1)
                viewHolder.hideBox.setVisibility(View.VISIBLE);
            else viewHolder.hideBox.setVisibility(View.GONE);

            // Java groups this as (!showAvailable && path lacks id) || (branded && showAvailable
            // && "DEMO".contains(id)). The second test is true for "DEMO" and also for any
            // substring of it.
            if (!showAvailable && !currentIcon.getVehiclePath().contains(currentIcon.getSoftPackageId()) || (FormatUtils.isBrandedEdition(context) && showAvailable && "DEMO".contains(currentIcon.getSoftPackageId())))
                viewHolder.checkBox.setVisibility(View.GONE);
            else viewHolder.checkBox.setVisibility(View.VISIBLE);
        }
        // For example, package id "BENZ" looks up drawable "icon_benz". If the lookup returns 0,
        // the default background is used with the name as text. This layout returns early and
        // skips all sizing below.
        if (FormatUtils.usesPackageIcons(context)) {
            int id = context.getResources().getIdentifier("icon_" + currentIcon.getSoftPackageId().toLowerCase(Locale.ENGLISH), "drawable", context.getPackageName());
            if (id != 0) {
                viewHolder.fallbackName.setVisibility(View.GONE);
                viewHolder.iconContainer.setBackgroundResource(id);
            } else {
                viewHolder.fallbackName.setVisibility(View.VISIBLE);
                viewHolder.fallbackName.setText(currentIcon.getName().toUpperCase(Locale.getDefault()));
                viewHolder.iconContainer.setBackgroundResource(R.drawable.icon_default);
            }
            viewHolder.diagnosticFor.setVisibility(View.GONE);
            viewHolder.creditLabel.setVisibility(View.GONE);
            viewHolder.zhName.setVisibility(View.GONE);
            return convertView;
        }

        // Numbered layout: it always shows the English widgets, sets enName's text size by how
        // long the name is, and leaves name fixed at 22 sp.
        if (FormatUtils.usesNumberedIcons(context)) {
            viewHolder.enLogo.setVisibility(View.VISIBLE);
            viewHolder.enName.setVisibility(View.VISIBLE);
            viewHolder.name.setVisibility(View.VISIBLE);
            viewHolder.zhName.setVisibility(View.GONE);
            viewHolder.enLogo.setImageResource(iconResIds[position % 12]);
            viewHolder.enName.setText(nameZh);
            viewHolder.enName.getPaint().setShader(textGradient);
            viewHolder.name.setText(nameZh);
            viewHolder.name.setSingleLine(false);
            viewHolder.name.setTextSize(22);
            // For "BMW (E90)" the parts are "BMW " (4 characters) and "(E90)" (5). They are joined
            // with a line break, and since both are at most 9 characters, enName gets size 20.
            if (nameZh.contains("(")) {
                String str1 = nameZh.substring(0, nameZh.indexOf("("));
                String str2 = nameZh.substring(nameZh.indexOf("("), nameZh.length());
                nameZh = str1 + "\r\n" + str2;
                viewHolder.enName.setText(nameZh);
                viewHolder.name.setText(nameZh);
                if (str1.length() > 11 || str2.length() > 11) {
                    viewHolder.enName.setTextSize(17);
                } else if (str1.length() <= 9 && str2.length() <= 9)
                    viewHolder.enName.setTextSize(20);
                else viewHolder.enName.setTextSize(19);
            } else if (nameZh.contains("-") || nameZh.contains("_")) {
                if (nameZh.length() > 11) viewHolder.enName.setTextSize(17);
                else if (nameZh.length() <= 9) viewHolder.enName.setTextSize(22);
                else viewHolder.enName.setTextSize(19);
            } else {
                // Single-part names shrink in steps: 17 characters gives 14, 15 gives 16, 12 gives
                // 17, 10 gives 19, and 9 or fewer gives 22.
                if (nameZh.length() > 16)
                    viewHolder.enName.setTextSize(14);
                else if (nameZh.length() > 14)
                    viewHolder.enName.setTextSize(16);
                else if (nameZh.length() > 11)
                    viewHolder.enName.setTextSize(17);
                else if (nameZh.length() <= 9)
                    viewHolder.enName.setTextSize(22);
                else viewHolder.enName.setTextSize(19);
            }
        }
        else if (FormatUtils.usesResetLayout(context) && currentIcon.getIsDownload()) {
            // Reached only for downloaded icons in the reset layout; enLogo and enName are hidden
            // whatever showEnglishNames says.
            viewHolder.enLogo.setVisibility(View.GONE);
            viewHolder.enName.setVisibility(View.GONE);

            // Package ids containing "reset", lowercased in the default locale, show the name and
            // the logo and then return, skipping the title sizing.
            if (currentIcon.getSoftPackageId().toLowerCase().contains("reset")) {
                viewHolder.zhName.setVisibility(View.VISIBLE);
                viewHolder.zhName.setText(LanguageUtil.getLanguage().equalsIgnoreCase("zh")?
                        currentIcon.zhShowName
                        :
                        currentIcon.getName().toUpperCase(Locale.getDefault()));
                viewHolder.zhName.setSelected(true);
                // An empty icon string loads ICONCN.PNG from the vehicle folder. An icon string
                // containing the package id is loaded as a file path. Anything else is looked up
                // as a drawable name. DiskCacheStrategy.DATA caches the source data, and binding
                // to the fragment ties the request to its lifecycle.
                if (TextUtils.isEmpty(currentIcon.getIcon())) {
                    iconPath = "file://" + currentIcon.getVehiclePath() + "/ICONCN.PNG";
                    (fragment == null ? Glide.with(context) : Glide.with(fragment))
                            .load(iconPath)
                            .fitCenter()
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(viewHolder.logo);
                } else if (currentIcon.getIcon().contains(currentIcon.getSoftPackageId())) {
                    iconPath = "file://" + currentIcon.getIcon();
                    (fragment == null ? Glide.with(context) : Glide.with(fragment))
                            .load(iconPath)
                            .fitCenter()
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(viewHolder.logo);
                } else {
                    // getIdentifier returns 0 when no drawable has that name.
                    int resId = context.getResources().getIdentifier(
                            currentIcon.getIcon(), "drawable", context.getPackageName());
                    (fragment == null ? Glide.with(context) : Glide.with(fragment))
                            .load(resId)
                            .fitCenter()
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(viewHolder.logo);
                }

                return convertView;
            }

            viewHolder.name.setVisibility(View.GONE);
            // In HK or TW locales, zhName shows the uppercased name, hkCustomName shows the
            // localized name, and the title and captions are hidden.
            if (LanguageUtil.getCountry().contains("HK") || LanguageUtil.getCountry().contains("TW")) {
                viewHolder.zhName.setVisibility(View.VISIBLE);
                viewHolder.titleName.setVisibility(View.GONE);
                viewHolder.diagnosticFor.setVisibility(View.GONE);
                viewHolder.creditLabel.setVisibility(View.GONE);
                viewHolder.hkCustomName.setVisibility(View.VISIBLE);
                viewHolder.zhName.setText(currentIcon.getName().toUpperCase(Locale.getDefault()));
                viewHolder.hkCustomName.setText(nameZh.toUpperCase(Locale.getDefault()));
            } else {
                viewHolder.zhName.setVisibility(View.GONE);
                viewHolder.titleName.setVisibility(View.VISIBLE);
                viewHolder.titleName.setText(nameZh.toUpperCase(Locale.getDefault()));
            }

            // Each of these branches gives titleName 22 sp when a part or the whole name is over
            // 10 characters, otherwise 24. "MERCEDES (W204)" splits into 9 and 6 characters and
            // gets 24.
            if (nameZh.contains("(")) {
                String str1 = nameZh.substring(0, nameZh.indexOf("("));
                String str2 = nameZh.substring(nameZh.indexOf("("), nameZh.length());
                nameZh = str1 + "\r\n" + str2;
                viewHolder.titleName.setText(nameZh);
                if (str1.length() > 10 || str2.length() > 10) {
                    viewHolder.titleName.setTextSize(22);
                } else {
                    viewHolder.titleName.setTextSize(24);
                }
            } else if ((nameZh.contains("-") || nameZh.contains("_"))) {
                if (nameZh.length() > 10) {
                    viewHolder.titleName.setTextSize(22);
                } else {
                    viewHolder.titleName.setTextSize(24);
                }
            } else {
                if (nameZh.length() > 10) {
                    viewHolder.titleName.setTextSize(22);
                } else {
                    viewHolder.titleName.setTextSize(24);
                }
            }
        } else {
            // The price shows only when text has been set and the package is not AUTOSEARCH, DEMO,
            // EOBD or EOBD2, compared without regard to case.
            if (FormatUtils.hasPriceLabel(context)) {
                if (FormatUtils.showsPrice(context)) {
                    String softPackageId = currentIcon.getSoftPackageId();
                    if (TextUtils.isEmpty(price)
                            || "AUTOSEARCH".equalsIgnoreCase(softPackageId)
                            || "DEMO".equalsIgnoreCase(softPackageId)
                            || "EOBD".equalsIgnoreCase(softPackageId)
                            || "EOBD2".equalsIgnoreCase(softPackageId)) {
                        viewHolder.priceView.setVisibility(View.GONE);
                    } else {
                        viewHolder.priceView.setVisibility(View.VISIBLE);
                        viewHolder.priceView.setText(price);
                    }
                } else {
                    viewHolder.priceView.setVisibility(View.GONE);

                }
            }
            // The branded edition hides both captions and uses its own background; the English
            // branch below may replace that background per position.
            if (FormatUtils.isBrandedEdition(context)) {
                viewHolder.creditLabel.setVisibility(View.GONE);
                viewHolder.diagnosticFor.setVisibility(View.GONE);
                viewHolder.iconContainer.setBackgroundResource(R.drawable.select_car_icon_bg_matco);
            }
            if (showEnglishNames) {
                if (FormatUtils.isBrandedEdition(context)) {
                    viewHolder.iconContainer.setBackgroundResource(R.drawable.select_car_icon_bg_matco);
                    viewHolder.name.setVisibility(View.GONE);
                    viewHolder.enName.setVisibility(View.GONE);
                    // The branded name is visible only for downloaded icons.
                    viewHolder.brandedName.setVisibility(currentIcon.getIsDownload() ? View.VISIBLE : View.GONE);
                    nameZh = currentIcon.getName().toUpperCase(Locale.getDefault());
                    viewHolder.brandedName.setText(nameZh);
                    // Text size depends on the column count. 7 and 8 columns use sp_22 minus 2, 8
                    // columns get no alternating colors, and other counts keep the size the view
                    // already had.
                    switch (columnCount) {
                        case 5:
                            viewHolder.brandedName.setTextSize(TypedValue.COMPLEX_UNIT_SP, CommonUtils2.getTextSize(context, R.dimen.sp_24));
                            if (!selectable) {
                                // With 5 columns, position parity flips at each new row, so plain
                                // odd/even alternation already forms a checkerboard; position 4
                                // gets black on the branded background and position 5, which
                                // starts row 2, gets white.
                                if (FormatUtils.isOdd(position))
                                {
                                    viewHolder.brandedName.setTextColor(context.getResources().getColor(R.color.white));
                                    viewHolder.iconContainer.setBackgroundResource(R.drawable.select_car_icon_bg);
                                } else {
                                    viewHolder.brandedName.setTextColor(context.getResources().getColor(R.color.black));
                                    viewHolder.iconContainer.setBackgroundResource(R.drawable.select_car_icon_bg_matco);
                                }
                            }
                            break;

                        case 6:
                            viewHolder.brandedName.setTextSize(TypedValue.COMPLEX_UNIT_SP, CommonUtils2.getTextSize(context, R.dimen.sp_22));
                            if (!selectable) {
                                // alternate the pattern per row so the grid forms a checkerboard
                                if (FormatUtils.isOdd(position / columnCount))
                                {
                                    // Position 1 is in row 0 and is odd, so it is white; position
                                    // 7 is in row 7/6 = 1 and is odd, so it is black. The two
                                    // cells stacked in one column therefore differ.
                                    if (FormatUtils.isOdd(position)) {
                                        viewHolder.brandedName.setTextColor(context.getResources().getColor(R.color.black));
                                        viewHolder.iconContainer.setBackgroundResource(R.drawable.select_car_icon_bg_matco);
                                    } else {
                                        viewHolder.brandedName.setTextColor(context.getResources().getColor(R.color.white));
                                        viewHolder.iconContainer.setBackgroundResource(R.drawable.select_car_icon_bg);
                                    }
                                } else {
                                    if (!FormatUtils.isOdd(position)) {
                                        viewHolder.brandedName.setTextColor(context.getResources().getColor(R.color.black));
                                        viewHolder.iconContainer.setBackgroundResource(R.drawable.select_car_icon_bg_matco);
                                    } else {
                                        viewHolder.brandedName.setTextColor(context.getResources().getColor(R.color.white));
                                        viewHolder.iconContainer.setBackgroundResource(R.drawable.select_car_icon_bg);
                                    }
                                }
                            }
                            break;
                        case 7:
                            viewHolder.brandedName.setTextSize(TypedValue.COMPLEX_UNIT_SP, CommonUtils2.getTextSize(context, R.dimen.sp_22) - 2);
                            if (!selectable) {
                                if (FormatUtils.isOdd(position))
                                {
                                    viewHolder.brandedName.setTextColor(context.getResources().getColor(R.color.white));
                                    viewHolder.iconContainer.setBackgroundResource(R.drawable.select_car_icon_bg);
                                } else {
                                    viewHolder.brandedName.setTextColor(context.getResources().getColor(R.color.black));
                                    viewHolder.iconContainer.setBackgroundResource(R.drawable.select_car_icon_bg_matco);
                                }
                            }
                            break;
                        case 8:
                            viewHolder.brandedName.setTextSize(TypedValue.COMPLEX_UNIT_SP, CommonUtils2.getTextSize(context, R.dimen.sp_22) - 2);
                            break;
                    }
                    // Only the text is split onto two lines here; the size set by column count
                    // stays.
                    if (nameZh.contains("(")) {
                        String str1 = nameZh.substring(0, nameZh.indexOf("("));
                        String str2 = nameZh.substring(nameZh.indexOf("("), nameZh.length());
                        nameZh = str1 + "\r\n" + str2;
                        viewHolder.brandedName.setText(nameZh);
                    }
                    // Runs after the alternating coloring, so it overrides both the background and
                    // the text color.
                    if (emptySelector) {
                        viewHolder.iconContainer.setBackgroundResource(R.drawable.matco_caricon_empty_selector);
                        viewHolder.brandedName.setTextColor(context.getResources().getColor(R.color.black));
                    }
                } else {
                    // The non-branded English branch shows only titleName, plus hkName in HK or TW
                    // locales.
                    viewHolder.enLogo.setVisibility(View.GONE);
                    viewHolder.enName.setVisibility(View.GONE);
                    viewHolder.name.setVisibility(View.GONE);
                    viewHolder.zhName.setVisibility(View.GONE);
                    viewHolder.titleName.setVisibility(View.VISIBLE);
                    if (LanguageUtil.getCountry().contains("HK") || LanguageUtil.getCountry().contains("TW")) {
                        viewHolder.hkName.setVisibility(View.VISIBLE);
                        viewHolder.titleName.setText(currentIcon.getName().toUpperCase(Locale.getDefault()));
                        viewHolder.hkName.setText(nameZh.toUpperCase(Locale.getDefault()));
                    } else {
                        viewHolder.titleName.setText(nameZh);
                    }
                    if (!FormatUtils.isWideLayout(context) && !FormatUtils.showsEnglishTitle(context))
                        viewHolder.titleName.setTextColor(context.getResources().getColor(R
                                .color.black));
                    // nameZh takes the displayed title so the sizing below measures the text that
                    // is actually shown, such as the uppercased name in HK or TW.
                    nameZh = viewHolder.titleName.getText().toString();
                }
            } else {
                // Chinese-name branch: the row shows a title for icons that are not downloaded and
                // a logo for downloaded ones.
                viewHolder.zhName.setText(currentIcon.zhShowName);
                viewHolder.zhName.setSelected(true);
                // For an icon that is not downloaded, upperCaseNames chooses between the
                // uppercased name and the localized name, with a fallback to the plain name when
                // the localized one is empty.
                if (!currentIcon.getIsDownload()) {
                    if (FormatUtils.hasPriceLabel(context)) {
                        viewHolder.priceView.setVisibility(View.GONE);
                    }
                    viewHolder.name.setVisibility(View.GONE);
                    viewHolder.brandedName.setVisibility(View.GONE);
                    viewHolder.zhName.setVisibility(View.GONE);
                    viewHolder.enName.setVisibility(View.GONE);
                    viewHolder.titleName.setVisibility(View.VISIBLE);
                    viewHolder.titleName.setText(upperCaseNames ? currentIcon.getName().toUpperCase(Locale.getDefault())
                            : (TextUtils.isEmpty(currentIcon.getZhShowName(context)) ? currentIcon.getName() : currentIcon.getZhShowName(context)));
                    nameZh = viewHolder.titleName.getText().toString();
                    if (!FormatUtils.isWideLayout(context) && !FormatUtils.showsEnglishTitle(context))
                        viewHolder.titleName.setTextColor(context.getResources().getColor(R
                                .color.black));
                } else {


                    // Same three-way choice of logo source as in the reset layout.
                    if (TextUtils.isEmpty(currentIcon.getIcon())) {
                        iconPath = "file://" + currentIcon.getVehiclePath() + "/ICONCN.PNG";
                        (fragment == null ? Glide.with(context) : Glide.with(fragment))
                                .load(iconPath)
                                .fitCenter()
                                .diskCacheStrategy(DiskCacheStrategy.DATA)
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .into(viewHolder.logo);
                    } else if (currentIcon.getIcon().contains(currentIcon.getSoftPackageId())) {
                        iconPath = "file://" + currentIcon.getIcon();
                        (fragment == null ? Glide.with(context) : Glide.with(fragment))
                                .load(iconPath)
                                .fitCenter()
                                .diskCacheStrategy(DiskCacheStrategy.DATA)
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .into(viewHolder.logo);
                    } else {
                        int resId = context.getResources().getIdentifier(
                                currentIcon.getIcon(), "drawable", context.getPackageName());
                        (fragment == null ? Glide.with(context) : Glide.with(fragment))
                                .load(resId)
                                .fitCenter()
                                .diskCacheStrategy(DiskCacheStrategy.DATA)
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .into(viewHolder.logo);
                    }
                }
                // In HK or TW locales, the uppercased name goes in the title and the localized
                // name in hkName, replacing zhName.
                if (LanguageUtil.getCountry().contains("HK") || LanguageUtil.getCountry().contains("TW")) {
                    viewHolder.zhName.setVisibility(View.GONE);
                    viewHolder.hkName.setVisibility(View.VISIBLE);
                    viewHolder.titleName.setVisibility(View.VISIBLE);
                    viewHolder.titleName.setText(currentIcon.getName().toUpperCase(Locale.getDefault()));
                    viewHolder.hkName.setText(nameZh.toUpperCase(Locale.getDefault()));
                }
            }

            if (FormatUtils.hidesIconCaptions(this.context)) {
                viewHolder.diagnosticFor.setVisibility(View.GONE);
                viewHolder.creditLabel.setVisibility(View.GONE);
            }

            // titleName and zhName get the same size: sp_24 when every part is at most 10
            // characters, otherwise sp_22. "AUDI-A4" (7 characters) gets sp_24, and
            // "LAND-ROVER-DEF" (14) gets sp_22.
            if (nameZh.contains("(")) {
                String str1 = nameZh.substring(0, nameZh.indexOf("("));
                String str2 = nameZh.substring(nameZh.indexOf("("), nameZh.length());
                nameZh = str1 + "\r\n" + str2;
                viewHolder.zhName.setText(nameZh);
                if (str1.length() <= 10 && str2.length() <= 10) {
                    viewHolder.titleName.setTextSize(TypedValue.COMPLEX_UNIT_SP, CommonUtils2.getTextSize(context, R.dimen.sp_24));
                    viewHolder.zhName.setTextSize(TypedValue.COMPLEX_UNIT_SP, CommonUtils2.getTextSize(context, R.dimen.sp_24));
                } else {
                    viewHolder.titleName.setTextSize(TypedValue.COMPLEX_UNIT_SP, CommonUtils2.getTextSize(context, R.dimen.sp_22));
                    viewHolder.zhName.setTextSize(TypedValue.COMPLEX_UNIT_SP, CommonUtils2.getTextSize(context, R.dimen.sp_22));
                }
            } else if ((nameZh.contains("-") || nameZh.contains("_"))) {
                if (nameZh.length() <= 10) {
                    viewHolder.titleName.setTextSize(TypedValue.COMPLEX_UNIT_SP, CommonUtils2.getTextSize(context, R.dimen.sp_24));
                    viewHolder.zhName.setTextSize(TypedValue.COMPLEX_UNIT_SP, CommonUtils2.getTextSize(context, R.dimen.sp_24));
                } else {
                    viewHolder.titleName.setTextSize(TypedValue.COMPLEX_UNIT_SP, CommonUtils2.getTextSize(context, R.dimen.sp_22));
                    viewHolder.zhName.setTextSize(TypedValue.COMPLEX_UNIT_SP, CommonUtils2.getTextSize(context, R.dimen.sp_22));
                }
            } else {
                if (nameZh.length() <= 10) {
                    viewHolder.titleName.setTextSize(TypedValue.COMPLEX_UNIT_SP, CommonUtils2.getTextSize(context, R.dimen.sp_24));
                    viewHolder.zhName.setTextSize(TypedValue.COMPLEX_UNIT_SP, CommonUtils2.getTextSize(context, R.dimen.sp_24));
                } else {
                    viewHolder.titleName.setTextSize(TypedValue.COMPLEX_UNIT_SP, CommonUtils2.getTextSize(context, R.dimen.sp_22));
                    viewHolder.zhName.setTextSize(TypedValue.COMPLEX_UNIT_SP, CommonUtils2.getTextSize(context, R.dimen.sp_22));
                }
            }
            // fontScale is compared for exact equality, so only scales stored as exactly 1.15f or
            // 1.3f change the sizes; any other scale keeps the sizes set above.
            if (FormatUtils.isBrandedEdition(context)) {
                final Configuration configuration = context.getResources().getConfiguration();
                if (configuration.fontScale == 1.15f) {
                    viewHolder.titleName.setTextSize(TypedValue.COMPLEX_UNIT_SP, CommonUtils2.getTextSize(context, R.dimen.sp_24));
                    viewHolder.brandedName.setTextSize(TypedValue.COMPLEX_UNIT_SP, CommonUtils2.getTextSize(context, R.dimen.sp_24));
                } else if (configuration.fontScale == 1.3f) {
                    viewHolder.titleName.setTextSize(TypedValue.COMPLEX_UNIT_SP, CommonUtils2.getTextSize(context, R.dimen.sp_22));
                    viewHolder.brandedName.setTextSize(TypedValue.COMPLEX_UNIT_SP, CommonUtils2.getTextSize(context, R.dimen.sp_22));
                }
            }
            // Card style: labelParams, topCheckParams and bottomHideParams are non-null here
            // because initLayoutParams builds them under this same condition.
            if (FormatUtils.isCardStyle()) {
                viewHolder.enName.setTextColor(context.getColor(R.color.black));
                viewHolder.titleName.setTextColor(context.getColor(R.color.black));
                viewHolder.creditLabel.setTextColor(context.getResources().getColor(R.color.white));
                viewHolder.creditLabel.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                viewHolder.diagnosticFor.setLayoutParams(labelParams);
                viewHolder.iconContainer.setBackgroundResource(R.drawable.caricon_bg);
                viewHolder.checkBox.setLayoutParams(topCheckParams);
                viewHolder.hideBox.setLayoutParams(bottomHideParams);
            }

            // Forced local names show the logo and zhName; outside a "zh" locale zhName gets the
            // raw name instead of the shown name.
            if (FormatUtils.showsLocalNames(context)) {
                viewHolder.creditLabel.setVisibility(View.GONE);
                viewHolder.diagnosticFor.setVisibility(View.GONE);
                viewHolder.logo.setVisibility(View.VISIBLE);
                viewHolder.zhName.setVisibility(View.VISIBLE);
                if (!LanguageUtil.getLanguage().equalsIgnoreCase("zh"))
                    viewHolder.zhName.setText(currentIcon.getName());
            }
        }


        return convertView;
    }

    @Override
    public void onItemChecked(int position) {
        CarIcon icon = carIcons.get(position);
    }

    @Override
    public void onItemUnchecked(int position) {

    }

    @Override
    public void onItemRemoved(int position) {
        // List.remove(Object) drops the first element equal to this icon, which is the one at this
        // position unless an earlier element is equal to it.
        CarIcon icon = carIcons.get(position);
        carIcons.remove(icon);
        notifyDataSetChanged();
    }

    @Override
    public void onRangeSelected(int startPosition, int count) {

    }

    /**
     * Builds a downloaded entry whose three name fields all hold the vinscan string. Its top value
     * is 2, so getView's badge check, which needs 1, keeps the badge hidden.
     */
    private CarIcon createVinScanIcon() {
        CarIcon c = new CarIcon();
        c.setIsDownload(true);
        c.setTop(2);
        c.setName_zh(context.getString(R.string.vinscan));
        c.setName(context.getString(R.string.vinscan));
        c.zhShowName = context.getString(R.string.vinscan);

        return c;
    }

    /**
     * Accepts null, which empties the grid. It recomputes the language flags with the
     * constructor's formula, builds display names, then notifies, so it has to run on the UI
     * thread; resultHandler delivers it there.
     */
    @Override
    public void onIconsCleared(List<CarIcon> carIcons) {
        this.carIcons = carIcons;

        showEnglishNames = !FormatUtils.showsLocalNames(context) && (!LanguageUtil.getLanguage().equalsIgnoreCase("zh") || FormatUtils.prefersEnglishNames(context));

        upperCaseNames = showEnglishNames;

        initNames();
        notifyDataSetChanged();
    }


    /**
     * Builds each icon's shown name for the current context; an empty or null list returns at
     * once.
     */
    public void initNames() {
        final int count = getCount();
        if (count <= 0) {
            return;
        }
        for (int i = 0; i < count; i++) {
            if (carIcons.size() > i)
                carIcons.get(i).initZHShowName(context);
        }
    }

    @Override
    public void onIconsLoaded(final List<CarIcon> carIcons, final String keyword) {
        // A null or empty list clears the grid to null, and an empty keyword shows the whole list;
        // both finish at once but still take a generation, which cancels any pending worker.
        final int generation = ++searchGeneration;
        if (carIcons == null || carIcons.isEmpty()) {
            onIconsCleared(null);
            return;
        }
        if (TextUtils.isEmpty(keyword)) {
            onIconsCleared(carIcons);
            return;
        }

        // Only the worker thread fills this list, and the message then hands over the same list
        // object for display.
        final List<CarIcon> iconNeeded = new ArrayList<>();
        // Pinyin conversion runs off the UI thread. Each call starts a new thread, and a result
        // from an earlier search is dropped once a later call has started.
        new Thread(
                new Runnable() {
                    @Override
                    public void run() {
                        for (CarIcon icon : carIcons) {
                            // Java groups this as (zh && !prefersEnglish) || showsLocalNames: in
                            // that case the match uses Chinese names and pinyin, otherwise the
                            // plain name.
                            if (LanguageUtil.getLanguage().equalsIgnoreCase("zh") && !FormatUtils.prefersEnglishNames(context) || FormatUtils.showsLocalNames(context)) {
                                String zhShowName = icon.getZhShowName(context);
                                if (TextUtils.isEmpty(zhShowName)) {
                                    continue;
                                }
                                // Strips the listed punctuation, half-width and full-width, plus
                                // spaces, before converting to pinyin.
                                String regEx = "[\n`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。， 、？]";
                                Pattern p = Pattern.compile(regEx);
                                Matcher m = p.matcher(zhShowName);
                                zhShowName = m.replaceAll("").trim();
                                String pinyin = PinyinUtils.toPinyin(zhShowName);
                                String jianpin = PinyinUtils.toPinyinInitials(zhShowName);
                                // An icon matches when the lowercased keyword is in the lowercased
                                // full pinyin or initials, or the raw keyword is in the cleaned
                                // name (that test is case-sensitive). It is skipped when both
                                // pinyin and initials are empty, even if the name itself would
                                // match.
                                if (!(TextUtils.isEmpty(pinyin) && TextUtils.isEmpty(jianpin)) &&
                                        (pinyin.toLowerCase().contains(keyword.toLowerCase()) ||
                                                jianpin.toLowerCase().contains(keyword.toLowerCase())
                                                || zhShowName.contains(keyword))) {
                                    iconNeeded.add(icon);

                                }
                            } else if (icon.getName().toLowerCase().contains(keyword.toLowerCase())) {
                                // Case-insensitive substring match on the name; for example,
                                // "ford" matches "FORD USA".
                                iconNeeded.add(icon);
                            }
                        }

                        // The generation travels in arg1 so the handler can drop this result if a
                        // newer search has started since.
                        Message msg = resultHandler.obtainMessage(MSG_SET_LIST, generation, 0, iconNeeded);
                        msg.sendToTarget();
                    }
                }
        ).start();
    }

    public void setEmptySelector(boolean emptySelector) {
        this.emptySelector = emptySelector;
    }

    /**
     * The price appears only where hasPriceLabel and showsPrice both hold; the redraw applies it
     * to visible rows.
     */
    public void setPriceText(CharSequence priceText) {
        this.price = priceText;
        notifyDataSetChanged();
    }

    public CharSequence getPriceText() {
        return price;
    }


    /**
     * Views are looked up once per inflated row and kept in its tag; priceView stays null unless
     * the price label is supported.
     */
    class ViewHolder2 {
        ImageView enLogo;
        TextView enName;
        ImageView logo;
        TextView name;
        TextView zhName;
        TextView hkName;
        TextView hkCustomName;
        TextView titleName;
        TextView diagnosticFor;
        TextView brandedName;
        TextView creditLabel;
        RelativeLayout iconContainer;
        TextView fallbackName;
        ImageView checkBox, hideBox;
        ImageView topBadge;
        TextView priceView;
        ImageView downloadIcon;
    }
}
