/*
 * Shows a list of CoordinationBean rows, each with a checked or unchecked icon, and lets the user
 * pick them in single or multi mode. The chooseList field holds the picks, and rows are matched to
 * it by getId() rather than by object identity. convert paints each row from that list.
 * onItemClick edits the list, redraws the affected rows, then passes the same list to the
 * OnItemClickForResult callback. In single mode lastPosition remembers the checked row, so a new
 * pick can also redraw the row it replaces.
 */
package com.quavoro.operation.android.mvp.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavoro.operation.android.R;
import com.quavoro.operation.android.mvp.bean.CoordinationBean;
import com.quavoro.operation.lib_res.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class ChooseCoordinationAdapter extends BaseQuickAdapter<CoordinationBean, BaseViewHolder> implements OnItemClickListener {

    /**
     * Entries are matched to rows by id, so a bean from another source with the same id counts as
     * chosen. The list may be null until the first click creates one.
     */
    private List<CoordinationBean> chooseList;
    private boolean isSingle;
    private OnItemClickForResult onItemClickForResult;
    /**
     * -1 means no checked row is known yet; both convert and onItemClick set it.
     */
    private int lastPosition = -1;

    public ChooseCoordinationAdapter(List<CoordinationBean> data, List<CoordinationBean> chooseList, boolean isSingle, OnItemClickForResult onItemClickForResult) {
        super(R.layout.item_choose_coordination, data);
        this.chooseList = chooseList;
        this.isSingle = isSingle;
        this.onItemClickForResult = onItemClickForResult;
        // The adapter registers itself as the click listener, so row taps arrive at onItemClick
        // below.
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder holder, CoordinationBean item) {
        holder.setText(R.id.tv_name, item.getName());
        // Reset to unchecked first, because a recycled holder may still show the previous row's
        // check.
        holder.setImageResource(R.id.iv_choose, R.mipmap.ic_unchecked);
        if (CollectionUtil.isNotEmpty(chooseList)) {
            for (CoordinationBean itemChoose : chooseList) {
                if (itemChoose != null && itemChoose.getId().equals(item.getId())) {
                    holder.setImageResource(R.id.iv_choose, R.mipmap.ic_checked);
                    // Record where the chosen row sits so the next single pick can refresh it.
                    if (isSingle) lastPosition = getItemPosition(item);
                    break;
                }
            }
        }
    }

    public List<CoordinationBean> getChooseList() {
        return chooseList;
    }

    public void setChooseList(List<CoordinationBean> chooseList) {
        this.chooseList = chooseList;
    }


    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        CoordinationBean bean = (CoordinationBean) adapter.getItem(position);//点选中的子项
        if (chooseList == null) {
            chooseList = new ArrayList<>();
        }
        CoordinationBean choosed = null;
        // Find the entry with the same id. Removal must use that entry, since bean may be a
        // different object with the same id.
        for (CoordinationBean itemChoose : chooseList) {
            if (itemChoose != null && itemChoose.getId().equals(bean.getId())) {
                choosed = itemChoose;
                break;
            }
        }
        if (!isSingle) {//多选
            if (choosed != null) {//点选中的条目在已选列表中
                chooseList.remove(choosed);
            } else {
                chooseList.add(bean);
            }
            notifyItemChanged(position);
        } else {//单选
            if (choosed != null) {//当前点选中的单选项已选中
                chooseList.remove(choosed);//移除选中项
            } else {
                // Clearing first keeps at most one entry in single mode; with row 2 chosen,
                // clicking row 5 leaves only row 5 in the list.
                chooseList.clear();
                chooseList.add(bean);//点选中的条目不在已选列表中,添加进去(注意顺序,先移除已选,再添加新选)
            }
            notifyItemChanged(position);
            // Also redraw the previously checked row so its icon turns off; this is skipped when
            // it is the same row or none is known (-1).
            if (lastPosition != position) {
                if (lastPosition >= 0) notifyItemChanged(lastPosition);
                lastPosition = position;
            }

        }
        if (onItemClickForResult != null) {
            // The callback receives the adapter's own list object, so changes it makes also change
            // the selection.
            onItemClickForResult.OnClickResult(chooseList);
        }
    }

    public interface OnItemClickForResult {
        void OnClickResult(List<CoordinationBean> chooseList);
    }
}
