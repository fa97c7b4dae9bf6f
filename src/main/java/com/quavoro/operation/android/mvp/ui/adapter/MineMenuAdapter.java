/*
 * Builds menu rows from NormalMenuBean items using a layout chosen by the caller. Each row gets an
 * icon loaded through Glide, a name, and a right-side widget selected by getRightType. Items that
 * are not NormalMenuBean are left unbound.
 */
package com.quavoro.operation.android.mvp.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavoro.operation.android.R;
import com.quavoro.operation.android.mvp.bean.NormalMenuBean;

import java.util.List;

/**
 * desc:我的
 */
public class MineMenuAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    /**
     * -1 until setPos is called; setPos stores the value and then redraws every row.
     */
    private int pos = -1;
    private int layoutId;
    private Context context;

    public MineMenuAdapter(Context context, int layoutId, List<T> data) {
        super(layoutId, data);
        this.layoutId = layoutId;
        this.context = context;
    }

    public void setPos(int pos) {
        this.pos = pos;
        this.notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        if (item instanceof NormalMenuBean) {
            NormalMenuBean bean = (NormalMenuBean) item;
            int rightType = bean.getRightType();//右侧样式
            // Passing an Integer makes Glide treat the value as an Android resource id rather than
            // a url or path.
            Glide.with(context).load(Integer.valueOf(bean.getIcon())).into((ImageView) helper.getView(R.id.mine_menu_icon));
            helper.setText(R.id.mine_menu_name, bean.getName());
            // 0 shows the right image and hides the text, 1 hides the image and shows the text,
            // and 2 hides both. Any other value sets neither view.
            switch (rightType) {
                case 0://显示右侧图标
                    helper.setVisible(R.id.mine_menu_right_iv, true);
                    helper.setGone(R.id.mine_menu_right_tv, true);
                    break;
                case 1://是文字
                    helper.setGone(R.id.mine_menu_right_iv, true);
                    helper.setVisible(R.id.mine_menu_right_tv, true);
                    break;
                case 2://都不显示
                    helper.setGone(R.id.mine_menu_right_iv, true);
                    helper.setGone(R.id.mine_menu_right_tv, true);
                    break;
            }
        }
    }


}
