/*
 * Checks the profile tab for two users logged in through ServerTest. For repair01 it waits for the
 * name and month count, then compares the shown counts with those MineModel fetches from the same
 * server, opens About from the first bottom row, and logs out through the confirm dialog. The
 * logout must remove the token and the saved account and password, start the login screen and
 * finish the main activity. For audit01 it checks that the counts layout is hidden.
 */
package com.quavoro.operation.android.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavoro.operation.android.R;
import com.quavoro.operation.android.Screens;
import com.quavoro.operation.android.ServerTest;
import com.quavoro.operation.android.mvp.bean.StatisticsBean;
import com.quavoro.operation.android.mvp.model.MineModel;
import com.quavoro.operation.android.mvp.ui.activity.AboutActivity;
import com.quavoro.operation.android.mvp.ui.activity.MainActivity;
import com.quavoro.operation.android.mvp.ui.activity.login.LoginActivity;
import com.quavoro.operation.lib_res.app.Constants;
import com.quavoro.operation.lib_res.utils.MmkvHelper;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineFragmentTest extends ServerTest {

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theProfileShowsTheMaskedNameAndCountsAndLogoutClearsTheLogin() {
        login("repair01");
        MMKV mmkv = MmkvHelper.getInstance().getMmkv();
        // Stored here so the null checks after logout prove that logout removes them, and not
        // merely that they were never set.
        mmkv.encode(Constants.USER_ACCOUNT, "repair01");
        mmkv.encode(Constants.USER_PASSWORD, "123456");
        MainActivity main = MainScreens.open();
        View screen = MainScreens.showTab(main, 3, MineFragment.class).getView();
        // Waits for both texts because the assertions below read the name and the counts, and an
        // empty text would fail them.
        awaitMain(() -> text(screen, R.id.mine_name).length() > 0 && text(screen, R.id.tv_complete_month).length() > 0);

        // Fetches the counts straight from the server with blockingFirst, so the expected numbers
        // follow the server's data rather than being written into the test.
        StatisticsBean counts = new MineModel(repositoryManager()).statisticalWorkOrder().blockingFirst().getData();
        // The expected name has its middle character replaced by an asterisk.
        assertEquals("张*国", text(screen, R.id.mine_name));
        assertEquals("GH1001", text(screen, R.id.mine_name_num));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.mine_order_layout).getVisibility());
        assertEquals("" + counts.getDayOfCount(), text(screen, R.id.tv_complete_today));
        assertEquals("" + counts.getMonthOfCount(), text(screen, R.id.tv_complete_month));
        assertEquals("" + counts.getLastMonthOfCount(), text(screen, R.id.tv_complete_lastmonth));

        Screens.tapRow(screen.findViewById(R.id.mine_rv_bottom), 0);
        // getNextStartedActivity returns the intent the row's click started, which must target
        // AboutActivity.
        assertEquals(AboutActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        screen.findViewById(R.id.btn_logout).performClick();
        // Confirms the logout by clicking the view that shows 确定 in the latest dialog's window.
        Screens.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertNull(mmkv.decodeString(Constants.TOKEN));
        assertNull(mmkv.decodeString(Constants.USER_ACCOUNT));
        assertNull(mmkv.decodeString(Constants.USER_PASSWORD));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void anAuditorSeesNoCompletionCounts() {
        login("audit01");
        View screen = MainScreens.showTab(MainScreens.open(), 3, MineFragment.class).getView();
        awaitMain(() -> text(screen, R.id.mine_name).length() > 0);
        // Awaited on its own, since a filled name does not prove that the counts layout has
        // already been hidden.
        awaitMain(() -> screen.findViewById(R.id.mine_order_layout).getVisibility() == View.GONE);
        assertEquals("李*辉", text(screen, R.id.mine_name));
    }
}
