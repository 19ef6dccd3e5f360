/*
 * Binds diagnostic menu rows to a list in one of two modes chosen by uiType. Zero shows plain menu
 * beans, each with a selectable row, a click callback and an optional help button. Any other value
 * shows spec beans with a subtitle and a colour scheme that marks the last row. The first
 * constructor fills the plain list and leaves uiType at zero; the second fills the spec list and
 * takes uiType from its caller. Titles pass through an optional translation map before display. A
 * help click builds a payload of hex fields and sends it to the DiagnoseView callback, using a
 * command chosen by the type string.
 */
package diag.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvenix.diagnose.module.diagnose.model.SerializableMap;
import com.renvenix.diagnosemodule.bean.BasicMenuBean;
import com.renvenix.diagnosemodule.bean.BasicSpecMenuBean;
import com.renvenix.diagnosemodule.utils.ByteHexHelper;
import com.renvenix.x431.diag.R;

import diagnose.ui.callback.DiagnoseView;

import java.util.ArrayList;

public class MessageLikeModule extends BaseAdapter {

    /**
     * The source for uiType zero. It is null when the spec constructor was used.
     */
    private ArrayList<BasicMenuBean> items;
    /**
     * The source for any nonzero uiType. It is null when the plain constructor was used.
     */
    private ArrayList<BasicSpecMenuBean> specItems;
    private LayoutInflater inflater;
    /**
     * Zero selects the plain layout and list. Any other value selects the spec layout and list.
     */
    private int uiType = 0;
    private Context context;
    /**
     * Optional map from a raw title to the title shown on screen. If the map is null, or its entry
     * for a title is missing or empty, the raw title is shown.
     */
    private SerializableMap translationMap;
    private OnMenuClickListener listener;
    /**
     * Added as a third hex field to help requests when type is "350". Only the spec constructor
     * sets it.
     */
    private int currentLevel = 0;

    private int firstItem;
    /**
     * Sent as the second hex field of every help request.
     */
    private int firstItemToDiag;
    /**
     * Picks the help command. "330", "340" and "350" each start a session, and any other value
     * makes a help click do nothing.
     */
    private String type;
    private DiagnoseView diagnoseView;

    /**
     * class constructor.
     *
     * @param items an arrayList to be the data source.
     * @param context
     *
     * @see BasicMenuBean
     */
    public MessageLikeModule(ArrayList<BasicMenuBean> items, Context context) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * class constructor.
     *
     * @param items an arrayList to be the data source.
     * @param context
     *
     * @see BasicSpecMenuBean
     */
    public MessageLikeModule(ArrayList<BasicSpecMenuBean> items, Context context, int uiType, int currentLevel) {
        this.specItems = items;
        this.currentLevel = currentLevel;
        this.uiType = uiType;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Rebinds the visible rows after the lists, the mode or the translation map have changed.
     */
    public void refresh() {
        this.notifyDataSetChanged();
    }

    /**
     * sets the callback that receives help requests.
     *
     * @param diagnoseView
     */
    public void setCallback(DiagnoseView diagnoseView) {
        this.diagnoseView = diagnoseView;
    }

    /**
     * get the size of the dataset.
     *
     * @return the size of the dataset
     */
    public int getCount() {
        // The count comes from the list that uiType selects, the same list that getItem and
        // getView read.
        if (uiType != 0) {
            return specItems.size();
        }
        return items.size();
    }

    /**
     * get the item of the given position.
     *
     * @param position the index of the item to get
     *
     * @return the item of the given position.
     */
    public Object getItem(int position) {
        if (uiType != 0) {
            return specItems.get(position);
        }
        return items.get(position);
    }

    /**
     * get the item id of the given position.
     *
     * @param position the index of the item
     *
     * @return the item id
     */
    public long getItemId(int position) {
        return position;
    }

    /**
     * Points to the holder of the row bound most recently, and each getView call reassigns it.
     */
    public MenuViewHolder holder = null;

    /**
     * get the view for each item.
     *
     * @param position the index of the item
     * @param convertView the recycled view
     * @param parent the ViewGroup which is adapted to
     *
     * @return the view for the item of the given position.
     *
     * @see android.widget.Adapter#getView(int, View, ViewGroup)
     */
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            holder = new MenuViewHolder();
            if (uiType == 0) {
                // Plain rows are inflated against parent without being attached, so the root's
                // layout params take effect.
                convertView = inflater.inflate(R.layout.item_list_menu, parent, false);

                holder.layout = (LinearLayout) convertView
                                   .findViewById(R.id.ll_menu_first);

                holder.title = (TextView) convertView.findViewById(R.id.title);
                holder.helpButton = (ImageView) convertView.findViewById(R.id.helpbt);
                convertView.setTag(holder);
            } else {
                // The spec layout is inflated with no parent and fills in a subtitle but not
                // holder.layout. That is why every use of layout is limited to uiType zero.
                convertView = inflater.inflate(R.layout.item_history_choice_list_menu, null);
                holder.title = (TextView) convertView.findViewById(R.id.title);
                holder.subtitle = (TextView) convertView.findViewById(R.id.memu);
                holder.helpButton = (ImageView) convertView.findViewById(R.id.helpbt);
                convertView.setTag(holder);
            }
        } else {
            holder = (MenuViewHolder) convertView.getTag();
        }

        // Only plain beans carry a help flag, so spec rows keep "0" and never show help. A flag of
        // "1" means help exists.
        String helpince = "0";
        if (uiType == 0) {
            helpince = items.get(position).getHasHelp();
        }

        // only the plain menu layout has a selectable row
        if (uiType == 0) {
            // The row is activated only when the bean's chosen flag is exactly "1".
            holder.layout.setActivated(Boolean.valueOf(items.get(position)
                                       .getHadChoiced().equals("1")));
        }

        // The help button is shown with its click handler when help is available.
        if ("1".equals(helpince)) {
            holder.helpButton
            .setVisibility(View.VISIBLE);
            // A new listener is set on each bind, so a recycled button always reports the position
            // of the row it now shows.
            holder.helpButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The payload is the literal "1", then the row position, then firstItemToDiag,
                    // each converted by intToTwoHexString.
                    String valueString = "1" + ByteHexHelper.intToTwoHexString(position)
                                         + ByteHexHelper.intToTwoHexString(getFirstItemToDiag(MessageLikeModule.this));
                    // Type "330" sends command "78" and type "340" sends "77". Both use the same
                    // payload and pass 3 as the last argument.
                    if (getType(MessageLikeModule.this).equals("330")) {
                        getCallback(MessageLikeModule.this).startSession("78", valueString, 3);
                    } else if (getType(MessageLikeModule.this).equals("340")) {
                        getCallback(MessageLikeModule.this).startSession("77", valueString, 3);
                    } else if (getType(MessageLikeModule.this).equals("350")) {
                        // Type "350" uses "01" as the prefix instead and adds currentLevel as a
                        // third field before sending command "85".
                        valueString = "01"+ ByteHexHelper.intToTwoHexString(position)
                            + ByteHexHelper.intToTwoHexString(getFirstItemToDiag(MessageLikeModule.this))
                            + ByteHexHelper.intToTwoHexString(getCurrentLevel(MessageLikeModule.this));
                        getCallback(MessageLikeModule.this).startSession("85", valueString, 3);
                    }
                }
            });
        } else {
            // findViewById returns null for a layout with no help button view, and this check
            // covers that case.
            if (holder.helpButton != null) {
                holder.helpButton
                .setVisibility(View.GONE);
            }
        }

        String itemTitle = "";
        if (uiType == 0) {
            itemTitle = items.get(position).getTitle();
        } else {
            itemTitle = specItems.get(position).getTitle();
        }

        // The translated title is used only when the map has a non-empty entry for the raw title.
        // Otherwise the raw title is shown.
        if (translationMap != null && translationMap.getMap() != null) {
            String translationTitle = (String) translationMap.getMap().get(itemTitle);
            if (!TextUtils.isEmpty(translationTitle)) {
                holder.title.setText(translationTitle);
            } else {
                holder.title.setText(itemTitle);
            }
        } else {
            holder.title.setText(itemTitle);
        }

        if (uiType != 0) {
            // In spec mode the last row is red with no subtitle, and every other row is gray with
            // a green subtitle. With three spec items, for example, only position 2 is red. Both
            // branches set every colour and visibility because rows are recycled.
            if (position == specItems.size() - 1) {
                convertView.setBackgroundColor(Color.RED);
                holder.title.setTextColor(Color.BLACK);
                holder.subtitle.setVisibility(View.GONE);
            } else {
                convertView.setBackgroundColor(Color.GRAY);
                holder.title.setTextColor(Color.BLACK);
                holder.subtitle.setTextColor(Color.GREEN);
                holder.subtitle.setVisibility(View.VISIBLE);
                holder.subtitle.setText(specItems.get(position).getSecondTitle());
            }
        } else {
            // Plain rows get a new click listener on each bind so that the reported position
            // matches the bound row. A click is ignored while no listener is set.
            holder.layout.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if(listener != null) {
                        listener.onMenuItemClick(position);
                    }
                }
            });
        }
        return convertView;
    }

    /**
     * class MenuViewHolder used for the view holder for each item
     */
    public class MenuViewHolder {
        /**
         * layout LinearLayout displays the main item
         */
        public LinearLayout layout;

        public TextView title;

        public TextView subtitle;

        public ImageView helpButton;
    }

    /**
     * Receives the position of a plain menu row that was clicked.
     */
    public static interface OnMenuClickListener {

        public void onMenuItemClick(int  position);

    }

    public void setListener(OnMenuClickListener listener) {
        this.listener = listener;
    }

    public void setTranslationMap(SerializableMap translationMap) {
        this.translationMap = translationMap;
    }

    /**
     * Takes effect on the next getView call. Call refresh afterwards to rebind the visible rows.
     */
    public void setUiType(int uiType) {
        this.uiType = uiType;
    }

    public void setFirstItem(int firstItem) {
        this.firstItem = firstItem;
    }

    public void setFirstItemToDiag(int firstItemToDiag) {
        this.firstItemToDiag = firstItemToDiag;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * These static accessors read the adapter's fields for the help button's anonymous listener,
     * which passes MessageLikeModule.this.
     */
    public static int getFirstItemToDiag(MessageLikeModule adapter) {
        return adapter.firstItemToDiag;
    }

    public static String getType(MessageLikeModule adapter) {
        return adapter.type;
    }

    public static DiagnoseView getCallback(MessageLikeModule adapter) {
        return adapter.diagnoseView;
    }

    public static int getCurrentLevel(MessageLikeModule adapter) {
        return adapter.currentLevel;
    }

    public static MessageLikeModule.OnMenuClickListener getListener(MessageLikeModule adapter) {
        return adapter.listener;
    }
}
