/*
 * Shows a single-choice list of option rows and reports each row tap to an optional listener. The
 * constructor takes the starting selection from the beans' checked flags. Each tap on a different
 * row clears the old row's flag, sets the new row's flag and redraws just those two rows through
 * notifyItemChanged. The rows draw their toggle from the bean flags, so the beans and
 * mSelectedPosition together make up the selection state.
 */
package com.evratix.thinksnsplus.modules.register2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.us.evtavo.R;
import com.evratix.thinksnsplus.data.beans.OptionToggleItemBean;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class OptionToggleAdapter extends RecyclerView.Adapter<OptionToggleAdapter.OptionViewHolder> {

    private List<OptionToggleItemBean> mDatas = new ArrayList<>();
    private Context mContext;
    private RecyclerView mRecyclerView;
    private OnItemClickListener mItemClickListener;
    /**
     * Index of the checked row, or -1 when no row is checked; it changes only when a row other
     * than the current one is tapped.
     */
    private int mSelectedPosition = -1;

    /**
     * datas must be non-null because its size is read here. The list is held, not copied, so taps
     * flip checked flags on the caller's own beans. If several beans start checked, the loop keeps
     * the last one; for example, flags at 1 and 3 give 3.
     */
    public OptionToggleAdapter(Context context, List<OptionToggleItemBean> datas, RecyclerView recyclerView) {
        mContext = context;
        mDatas = datas;
        this.mRecyclerView = recyclerView;
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).isChecked()) {
                mSelectedPosition = i;
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public int getCheckedPosition() {
        return mSelectedPosition;
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull final OptionViewHolder holder, final int position) {
        holder.bind(mDatas.get(position), position);
        // The toggle's selected state mirrors the bean flag, so the notifyItemChanged rebind is
        // what redraws it after a tap.
        holder.getToggleView().setSelected(mDatas.get(position).isChecked());
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSelectedPosition != position) { // 防止重复点击相同位置
                    // With nothing selected yet, the old index is set to the tapped row, so the
                    // clear-and-notify below acts on that same row before it is checked. For
                    // example, a first tap on row 2 clears row 2 and then checks it.
                    if (mSelectedPosition == -1) {
                        mSelectedPosition = position;
                    }
                    mDatas.get(mSelectedPosition).setChecked(false);
                    notifyItemChanged(mSelectedPosition);
                    mSelectedPosition = position;
                    mDatas.get(mSelectedPosition).setChecked(true);
                    notifyItemChanged(mSelectedPosition);
                }
                // The listener is also called when the tapped row was already selected. It
                // receives the position captured when this row was bound.
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(holder.getItemView(), holder, position);
                }
            }
        });
    }

    @NonNull
    @NotNull
    @Override
    public OptionViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_register_option, parent, false);
        return new OptionViewHolder(itemView);
    }

    public class OptionViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private ImageView ivToggle;
        private ImageView ivIcon;
        private View line;
        private View mItemView;

        public OptionViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            mItemView = itemView;
            ivToggle = itemView.findViewById(R.id.toggle);
            ivIcon = itemView.findViewById(com.us.thinkcarpro.R.id.iv_icon);
            tvTitle = itemView.findViewById(com.zenmeno.core.R.id.tv_title);
            line = itemView.findViewById(R.id.line);
        }

        public ImageView getToggleView() {
            return ivToggle;
        }

        public View getItemView() {
            return mItemView;
        }

        public void bind(OptionToggleItemBean itemBean, int position) {
            // The divider is hidden under the final row only.
            if (position == mDatas.size() - 1) {
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
            }
            // An icon value of zero or less means no icon, so the image view is removed from the
            // layout.
            if (itemBean.getIcon() > 0) {
                ivIcon.setVisibility(View.VISIBLE);
                ivIcon.setImageResource(itemBean.getIcon());
            } else {
                ivIcon.setVisibility(View.GONE);
            }
            tvTitle.setText(itemBean.getTitle());
        }
    }

    public void setOnItemClickListener(OnItemClickListener mListener) {
        this.mItemClickListener = mListener;
    }

    public interface OnItemClickListener {
        /**
         * perform the item click of RecyclerView
         *
         * @param view           source view
         * @param viewHolder     item's viewholder
         * @param position       item position
         */
        void onItemClick(View view, OptionViewHolder viewHolder, int position);
    }


}
