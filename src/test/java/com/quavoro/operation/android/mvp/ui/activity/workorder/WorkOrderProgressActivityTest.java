package com.quavoro.operation.android.mvp.ui.activity.workorder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quavoro.operation.android.R;
import com.quavoro.operation.android.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class WorkOrderProgressActivityTest extends ServerTest {

    @Test
    public void showsTheHistoryNewestFirstWithTheFirstRowMarked() {
        login("repair01");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkOrderProgressActivity.class).putExtra("id", "1004");
        WorkOrderProgressActivity activity = Robolectric.buildActivity(WorkOrderProgressActivity.class, intent).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv_progress);
        JsonArray history = server.order("1004").getAsJsonArray("history");
        awaitMain(() -> rv.getAdapter().getItemCount() == history.size());
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);

        int marked = activity.getColor(R.color.public_color_0028AA);
        int plain = activity.getColor(R.color.color_596072);
        for (int i = 0; i < history.size(); i++) {
            JsonObject entry = history.get(history.size() - 1 - i).getAsJsonObject();
            View row = rv.findViewHolderForAdapterPosition(i).itemView;
            TextView title = row.findViewById(R.id.tv_title);
            assertEquals("【" + entry.get("createByName").getAsString() + "】" + entry.get("note").getAsString(), title.getText().toString());
            assertEquals(entry.get("createTime").getAsString(), ((TextView) row.findViewById(R.id.tv_title_2)).getText().toString());
            assertEquals(i == 0 ? marked : plain, title.getCurrentTextColor());
            assertEquals(i == 0 ? R.mipmap.icon_progress_checked : R.mipmap.icon_progress_unchecked,
                    shadowOf(((ImageView) row.findViewById(R.id.iv_status)).getDrawable()).getCreatedFromResId());
        }
    }
}
