/*
 * Stand-in for FlycoTabLayout (com.flyco.tablayout), which no registry here serves: only the
 * members this project calls, written from its calls.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * A row of equally wide tabs, one per {@link CustomTabEntity}: its icon (if any) above its title.
 * The selected tab shows its selected icon and the selected text colour; a row of text-only tabs
 * also draws a short line under the selected title.
 */
public class CommonTabLayout extends LinearLayout {
    /**
     * These colours are fixed in this stub, and the constructor does nothing with attrs beyond
     * passing them to LinearLayout; the library reads its text and indicator colours and sizes
     * from styled XML attributes.
     */
    private static final int SELECTED_COLOR = Color.parseColor("#0028AA");
    private static final int UNSELECTED_COLOR = Color.parseColor("#596072");

    private final ArrayList<CustomTabEntity> entities = new ArrayList<>();
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTabSelectListener listener;
    private boolean tabClickEnable = true;
    private int currentTab;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        indicatorPaint.setColor(SELECTED_COLOR);
    }

    /** Replaces the tabs with one per entity and selects the first. */
    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        // In this stub a null list gives IllegalArgumentException and an empty list just leaves
        // the row without tabs, unlike the library, which throws IllegalStateException for a null
        // or empty list.
        if (tabEntities == null) {
            throw new IllegalArgumentException("tabEntities == null");
        }
        entities.clear();
        entities.addAll(tabEntities);
        removeAllViews();
        for (int i = 0; i < entities.size(); i++) {
            addView(createTab(entities.get(i), i), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        currentTab = 0;
        updateTabs();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /** While false, taps on the tabs are ignored. */
    public void setTabClickEnable(boolean enable) {
        this.tabClickEnable = enable;
    }

    private View createTab(CustomTabEntity entity, final int position) {
        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);
        tab.setClickable(true);
        tab.setFocusable(true);

        boolean hasIcon = entity.getTabSelectedIcon() != 0 || entity.getTabUnselectedIcon() != 0;
        ImageView icon = new ImageView(getContext());
        icon.setVisibility(hasIcon ? VISIBLE : GONE);
        tab.addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        TextView title = new TextView(getContext());
        title.setText(entity.getTabTitle());
        title.setGravity(Gravity.CENTER);
        title.setSingleLine(true);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, hasIcon ? 12 : 14);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        if (hasIcon) {
            titleParams.topMargin = dp(2);
        }
        tab.addView(title, titleParams);

        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onTabClicked(position);
            }
        });
        return tab;
    }

    private void onTabClicked(int position) {
        if (!tabClickEnable || position >= entities.size()) {
            return;
        }
        if (position == currentTab) {
            if (listener != null) {
                listener.onTabReselect(position);
            }
            return;
        }
        currentTab = position;
        updateTabs();
        if (listener != null) {
            listener.onTabSelect(position);
        }
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount() && i < entities.size(); i++) {
            LinearLayout tab = (LinearLayout) getChildAt(i);
            boolean selected = i == currentTab;
            CustomTabEntity entity = entities.get(i);
            tab.setSelected(selected);

            ImageView icon = (ImageView) tab.getChildAt(0);
            int iconRes = selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
            if (iconRes == 0) {
                iconRes = selected ? entity.getTabUnselectedIcon() : entity.getTabSelectedIcon();
            }
            if (iconRes != 0) {
                icon.setImageResource(iconRes);
            }

            TextView title = (TextView) tab.getChildAt(1);
            title.setTextColor(selected ? SELECTED_COLOR : UNSELECTED_COLOR);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (currentTab >= getChildCount() || currentTab >= entities.size()) {
            return;
        }
        CustomTabEntity entity = entities.get(currentTab);
        if (entity.getTabSelectedIcon() != 0 || entity.getTabUnselectedIcon() != 0) {
            return;
        }
        View tab = getChildAt(currentTab);
        float center = tab.getLeft() + tab.getWidth() / 2f;
        float halfWidth = dp(10);
        float bottom = tab.getBottom();
        canvas.drawRect(center - halfWidth, bottom - dp(2), center + halfWidth, bottom, indicatorPaint);
    }

    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }
}
