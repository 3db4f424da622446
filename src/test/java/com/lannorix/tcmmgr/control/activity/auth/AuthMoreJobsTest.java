/*
 * Runs registration as it is reached inside the app: a signed-in doctor opens the registration
 * screen from the Me tab's server-listed tile 60. openRegister puts that tile into the server's
 * function list only while the screen is being opened. The tests then fill the form with
 * AuthJobsTest's helpers and check both server.store and the device's stored user info.
 */
package com.lannorix.tcmmgr.control.activity.auth;

import static com.lannorix.tcmmgr.control.activity.auth.AuthJobsTest.fillRegistration;
import static com.lannorix.tcmmgr.control.activity.auth.AuthJobsTest.nextScreen;
import static com.lannorix.tcmmgr.control.activity.auth.AuthJobsTest.tap;
import static com.lannorix.tcmmgr.control.activity.auth.AuthJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.CheckBox;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.BackendCase;
import com.lannorix.tcmmgr.TestBackend;
import com.lannorix.tcmmgr.control.activity.me.MeScreens;
import com.lannorix.tcmmgr.control.activity.welcome.ImproveInfoActivity;
import com.lannorix.tcmmgr.util.CommonUtils;
import com.lannorix.tcmmgr.util.StringUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The registration as the app offers it: the server-driven tile 60. */
@RunWith(RobolectricTestRunner.class)
public class AuthMoreJobsTest extends BackendCase {
    /** A signed-in doctor taps the Me tab's register tile. */
    private static RegisterActivity openRegister(String phone) {
        // Map.of is immutable, so the tile is copied into a LinkedHashMap; the same object is
        // removed from the list afterwards.
        Map<String, Object> tile = new LinkedHashMap<>(Map.of("functionId", 60, "groupId", 5, "functionName", "注册"));
        List<Map<String, Object>> functions = server.store.list("functions");
        RegisterActivity register;
        // The functions list lives in the shared store, so both the add and the remove hold its
        // lock.
        synchronized (server.store) {
            functions.add(tile);
        }
        // The tile is removed in finally, so a failed sign-in or tile lookup does not leave tile
        // 60 listed for later tests.
        try {
            MeScreens.signIn(phone);
            register = MeScreens.openTile(MeScreens.meTab(), 60);
        } finally {
            synchronized (server.store) {
                functions.remove(tile);
            }
        }
        return register;
    }

    @Test
    public void theRegisterTileRegistersANewDoctor() {
        RegisterActivity register = openRegister("13500000001");
        // The new doctor's phone differs from the signed-in doctor's, so the assertions below can
        // tell the two accounts apart.
        String phone = "13500000011";
        fillRegistration(register, phone);
        tap(register, R.id.btn_register);

        assertEquals(ImproveInfoActivity.class.getName(), nextScreen(register));
        assertEquals(StringUtils.md5Hex("secret1"), server.store.accountsByPhone.get(phone).password);
        // After registering, the device's stored user info carries the new phone rather than the
        // phone that signed in.
        assertEquals(phone, CommonUtils.getUserInfo(register).getPhone());
        TestBackend.settle();
    }

    // rules and error paths

    @Test
    public void registeringWithoutAskingForACodeIsRefused() {
        // This doctor signs in only so that the registration screen can be reached through the
        // tile.
        RegisterActivity register = openRegister("13500000006");
        type(register, R.id.edt_phone, "13500000016");
        type(register, R.id.edt_password, "secret1");
        // No code was requested for this phone, so the typed code has nothing to match.
        type(register, R.id.edt_code, "123456");
        ((CheckBox) register.findViewById(R.id.regisger_agree)).setChecked(true);
        tap(register, R.id.btn_register);
        // The app refuses with its own string before any account is made, which the next check
        // confirms in the store.
        assertEquals(register.getString(R.string.please_get_code), ShadowToast.getTextOfLatestToast());
        assertFalse(server.store.accountsByPhone.containsKey("13500000016"));
    }
}
