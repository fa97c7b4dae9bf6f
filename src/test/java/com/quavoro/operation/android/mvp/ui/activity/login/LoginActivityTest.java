package com.quavoro.operation.android.mvp.ui.activity.login;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.quavoro.operation.android.R;
import com.quavoro.operation.android.Screens;
import com.quavoro.operation.android.ServerTest;
import com.quavoro.operation.android.mvp.ui.activity.MainActivity;
import com.quavoro.operation.android.mvp.ui.dsbridge.H5PagePath;
import com.quavoro.operation.lib_res.app.Constants;
import com.quavoro.operation.lib_res.utils.MmkvHelper;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends ServerTest {

    private static LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static void agreed() {
        MmkvHelper.getInstance().getMmkv().encode(Constants.ISFirstAGREEPROTOCOL, true);
    }

    private static void logIn(LoginActivity activity, String account, String password) {
        ((EditText) activity.findViewById(R.id.et_account)).setText(account);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        activity.findViewById(R.id.btn_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theConsentLinksOpenTheirPagesAndAgreeingIsRemembered() {
        LoginActivity activity = open();
        TextView message = Screens.inDialog(R.id.tvMessage);
        Spanned text = (Spanned) message.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(3, links.length);
        links[1].onClick(message);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(H5PagePath.H5PAGE_PRIVATE_POLICE, page.getDataString());

        Screens.<TextView>inDialog(R.id.btnOK).performClick();
        assertTrue(MmkvHelper.getInstance().getMmkv().decodeBool(Constants.ISFirstAGREEPROTOCOL));
        assertFalse(activity.isFinishing());
        assertNull(Screens.inDialog(R.id.tvMessage));

        open();
        assertNull(Screens.inDialog(R.id.tvMessage));
    }

    @Test
    public void refusingTheConsentLeaves() {
        LoginActivity activity = open();
        Screens.<TextView>inDialog(R.id.btnCancel).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(MmkvHelper.getInstance().getMmkv().decodeBool(Constants.ISFirstAGREEPROTOCOL));
    }

    @Test
    public void anEmptyAccountOrPasswordSendsNothingAndAWrongPasswordShowsTheServersMessage() {
        agreed();
        LoginActivity activity = open();
        logIn(activity, "", "123456");
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        logIn(activity, "repair01", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        logIn(activity, "repair01", "654321");
        awaitMain(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(MmkvHelper.getInstance().getMmkv().decodeString(Constants.TOKEN));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void loggingInStoresTheLoginAndOpensTheMainScreen() {
        agreed();
        LoginActivity activity = open();
        logIn(activity, "repair01", "123456");
        awaitMain(activity::isFinishing);

        MMKV mmkv = MmkvHelper.getInstance().getMmkv();
        assertNotNull(mmkv.decodeString(Constants.TOKEN));
        assertEquals("repair01", mmkv.decodeString(Constants.USER_ACCOUNT));
        assertEquals("123456", mmkv.decodeString(Constants.USER_PASSWORD));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        LoginActivity again = open();
        assertEquals("repair01", ((EditText) again.findViewById(R.id.et_account)).getText().toString());
    }
}
