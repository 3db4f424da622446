/*
 * Tests the wallet, month list and withdrawal screens against the backend server inherited from
 * BackendCase. Each test signs in its own number, seeds incomes or bank cards into the store,
 * opens the wallet and follows the screens it starts. The app opens withdrawals only on the 25th
 * to 28th, yet the withdrawal tests must run on any day, so openDeposit builds the withdrawal
 * screen directly when the device clock is outside that window. chooseBank carries a bank pick
 * back by handing the bank list's result to the withdrawal screen. confirmThisMonthIn2020 drives
 * the month dialog that the detail screen's menu item 0 shows.
 */
package com.lannorix.tcmmgr.control.activity.me.capital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.MeHooks;
import backend.Store;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.BackendCase;
import com.lannorix.tcmmgr.TestBackend;
import com.lannorix.tcmmgr.control.activity.me.MeScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CapitalJobsTest extends BackendCase {
    private static CapitalManagerActivity openWallet() {
        // Tile index 5 of the Me tab is the wallet; it is returned once its balance text starts
        // with the ¥ sign (U+00A5).
        CapitalManagerActivity wallet = MeScreens.openTile(MeScreens.meTab(), 5);
        TextView balance = wallet.findViewById(R.id.tv_hulu_balance);
        TestBackend.await(() -> balance.getText().toString().startsWith("\u00A5"));
        return wallet;
    }

    /** Withdrawals open on the 25th to the 28th of a month only (by the device's clock). */
    private static boolean withdrawalWindowOpen() {
        // Uses the default-zone calendar, so day 26 opens the window while day 24 or 29 keeps it
        // closed.
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        return day >= 25 && day <= 28;
    }

    /**
     * Taps the withdraw row. Outside the window the app refuses; then the withdrawal screen is
     * opened with the bundle the wallet hands it in the window (the clock can't be moved here).
     */
    private static DepositActivity openDeposit(CapitalManagerActivity wallet, int myMoney) {
        TestBackend.awaitStatus(1);
        // The tap happens in both cases so the wallet's own date check runs; only inside the
        // window does it start the withdrawal screen.
        wallet.findViewById(R.id.ll_cash).performClick();
        if (withdrawalWindowOpen()) {
            return TestBackend.follow(wallet);
        }
        Bundle bundle = new Bundle();
        // myMoney is the balance the withdrawal screen checks amounts against, for example 100 in
        // the over-balance test.
        bundle.putInt("myMoney", myMoney);
        Intent intent = new Intent(wallet, DepositActivity.class).putExtra("bundle", bundle);
        return Robolectric.buildActivity(DepositActivity.class, intent).setup().get();
    }

    /** Picks the first bank in the bank list screen and hands it back to the withdrawal screen. */
    private static void chooseBank(DepositActivity deposit) {
        // Tapping the bank name field starts the bank list screen.
        deposit.findViewById(R.id.edt_bank_name).performClick();
        TestBackend.await(() -> shadowOf(deposit).peekNextStartedActivity() != null);
        SearchBankListActivity banks = TestBackend.follow(deposit);
        RecyclerView bankList = banks.findViewById(R.id.rv_bank);
        TestBackend.await(() -> bankList.getAdapter().getItemCount() > 0);
        MeScreens.rowAt(bankList, 0).performClick();
        // Robolectric does not return results between activities, so the list's result code and
        // intent are handed to the withdrawal screen as its activity result.
        shadowOf(deposit).receiveResult(banks.getIntent(), shadowOf(banks).getResultCode(),
                shadowOf(banks).getResultIntent());
    }

    @Test
    public void theWalletShowsMyBalanceAndIncome() {
        Store.Account me = MeScreens.signIn("13800001530");
        MeHooks.addIncome(server, me.doctorId, 15, "问诊收入", 120.5, "o1", "李四");
        CapitalManagerActivity wallet = openWallet();
        // An income of 120.5 is shown with two decimals as ¥120.50.
        assertEquals("\u00A5120.50", ((TextView) wallet.findViewById(R.id.tv_hulu_balance)).getText().toString());
        TextView consult = wallet.findViewById(R.id.tv_consult);
        // The consultation total is matched by its start, which accepts either 120.5 or 120.50.
        TestBackend.await(() -> consult.getText().toString().startsWith("120.5"));
    }

    @Test
    public void theLastChangeOpensItsDetail() {
        Store.Account me = MeScreens.signIn("13800001531");
        MeHooks.addIncome(server, me.doctorId, 16, "咨询收入", 30, "o2", "王五");
        CapitalManagerActivity wallet = openWallet();
        // Both the listener and the change text arrive with the loaded data, so both are awaited
        // before the tap.
        TestBackend.await(() -> wallet.findViewById(R.id.ll_last_change).hasOnClickListeners()
                && ((TextView) wallet.findViewById(R.id.tv_balance_change)).getText().length() > 0);
        wallet.findViewById(R.id.ll_last_change).performClick();
        Activity detail = TestBackend.follow(wallet);
        // A type 16 income opens the consultation item detail.
        assertTrue(detail instanceof CapitalManagerConsultItemDetailActivity);
        TestBackend.await(() -> TestBackend.find(detail.getWindow().getDecorView(), "王五") != null);
    }

    @Test
    public void theMonthListOpensEachKindOfEntry() {
        Store.Account me = MeScreens.signIn("13800001532");
        // Five incomes of types 1, 4, 15, 16 and 5, each with its own amount, so its row can be
        // found by the signed text: -50 shows as "-50.0" and 40 as "+40.0".
        MeHooks.addIncome(server, me.doctorId, 1, "活动奖励", 10, "a1", "");
        MeHooks.addIncome(server, me.doctorId, 4, "处方服务费", 20, "o3", "赵六");
        MeHooks.addIncome(server, me.doctorId, 15, "问诊收入", 30, "o4", "孙七");
        MeHooks.addIncome(server, me.doctorId, 16, "咨询收入", 40, "o5", "周八");
        MeHooks.addIncome(server, me.doctorId, 5, "提现", -50, "w1", "周医生");
        CapitalManagerActivity wallet = openWallet();
        wallet.findViewById(R.id.tv_check_detail).performClick();
        CapitalManagerDetailActivity month = TestBackend.follow(wallet);
        RecyclerView list = month.findViewById(R.id.recyclerView);
        TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 5);
        // Map.of has no fixed order, so each row is found, tapped, followed and checked on its
        // own; the type 5 withdrawal leads to the deposit detail.
        Map<String, Class<?>> expected = Map.of("-50.0", CapitalManagerDepositItemDetailActivity.class,
                "+40.0", CapitalManagerConsultItemDetailActivity.class, "+30.0", CapitalManagerInquiryItemDetailActivity.class,
                "+20.0", CapitalManagerServeItemDetailActivity.class, "+10.0", CapitalManagerActivityItemDetailActivity.class);
        for (Map.Entry<String, Class<?>> entry : expected.entrySet()) {
            TestBackend.await(() -> MeScreens.row(list, entry.getKey()) != null);
            MeScreens.row(list, entry.getKey()).performClick();
            Activity detail = TestBackend.follow(month);
            TestBackend.await(() -> true);
            assertEquals(entry.getValue(), detail.getClass());
        }
    }

    @Test
    public void scrollingToTheEndOfTheMonthKeepsEachEntryOnce() {
        Store.Account me = MeScreens.signIn("13800001539");
        MeHooks.addIncome(server, me.doctorId, 15, "问诊收入", 30, "o12", "孙七");
        MeHooks.addIncome(server, me.doctorId, 16, "咨询收入", 40, "o13", "周八");
        CapitalManagerActivity wallet = openWallet();
        wallet.findViewById(R.id.tv_check_detail).performClick();
        CapitalManagerDetailActivity month = TestBackend.follow(wallet);
        RecyclerView list = month.findViewById(R.id.recyclerView);
        // items holds the month's loaded entries; two are awaited before the list is scrolled.
        TestBackend.await(() -> month.items.size() == 2);
        TestBackend.settle();
        // Laying the list out 4000 pixels tall puts both rows on screen, so the idle scroll state
        // reads as the end of the list.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        TestBackend.settle();
        // Still two entries afterwards means the load at the end added no entry twice.
        assertEquals(2, month.items.size());
        assertEquals(android.view.View.VISIBLE, list.getVisibility());
    }

    /** Turns the shown month picker to 2020, keeps this month, confirms, and returns the month it names. */
    private static String confirmThisMonthIn2020(CapitalManagerDetailActivity month) {
        // The dialog is found as a fragment by its tag.
        CapitalChooseMonthDialog dialog = (CapitalChooseMonthDialog) month.getSupportFragmentManager()
                .findFragmentByTag("CapitalChooseMonthDialog");
        android.widget.NumberPicker year = dialog.getDialog().findViewById(R.id.npYear);
        // NumberPicker.setValue does not call the change listener, so the dialog's onValueChange
        // is called by hand with the current year as the old value.
        year.setValue(2020);
        dialog.onValueChange(year, Calendar.getInstance().get(Calendar.YEAR), 2020);
        dialog.getDialog().findViewById(R.id.tv_confirm).performClick();
        // Calendar.MONTH counts from 0, so in March (2) this returns "2020-03".
        return String.format("2020-%02d", Calendar.getInstance().get(Calendar.MONTH) + 1);
    }

    @Test
    public void theCalendarPicksAnotherMonth() {
        Store.Account me = MeScreens.signIn("13800001537");
        MeHooks.addIncome(server, me.doctorId, 15, "问诊收入", 30, "o11", "孙七");
        CapitalManagerActivity wallet = openWallet();
        wallet.findViewById(R.id.tv_check_detail).performClick();
        CapitalManagerDetailActivity month = TestBackend.follow(wallet);
        RecyclerView list = month.findViewById(R.id.recyclerView);
        TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        TestBackend.settle();
        // Menu item id 0 on the detail screen opens the month dialog.
        shadowOf(month).clickMenuItem(0);
        TestBackend.await(() -> month.getSupportFragmentManager().findFragmentByTag("CapitalChooseMonthDialog") != null);
        String chosen = confirmThisMonthIn2020(month);
        // No entries exist in 2020, so the empty view shows the chosen month followed by the
        // no-change text.
        TestBackend.await(() -> month.findViewById(R.id.empty_view).getVisibility() == android.view.View.VISIBLE
                && TestBackend.find(month.findViewById(R.id.empty_view), chosen + "暂无资产变化") != null);
    }

    @Test
    public void theCalendarPicksAMonthAfterTheScreenTurns() {
        Store.Account me = MeScreens.signIn("13800001525");
        MeHooks.addIncome(server, me.doctorId, 15, "问诊收入", 30, "o12", "周八");
        CapitalManagerActivity wallet = openWallet();
        wallet.findViewById(R.id.tv_check_detail).performClick();
        // The detail screen is built from the wallet's started intent through a controller, so
        // that it can be recreated.
        ActivityController<CapitalManagerDetailActivity> screen = Robolectric.buildActivity(CapitalManagerDetailActivity.class,
                shadowOf(wallet).getNextStartedActivity()).setup();
        RecyclerView list = screen.get().findViewById(R.id.recyclerView);
        TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        TestBackend.settle();
        shadowOf(screen.get()).clickMenuItem(0);
        TestBackend.await(() -> screen.get().getSupportFragmentManager().findFragmentByTag("CapitalChooseMonthDialog") != null);
        // The screen is recreated while the dialog is open; the restored dialog must drive the new
        // instance, whose empty view is then checked.
        CapitalManagerDetailActivity month = screen.recreate().get();
        String chosen = confirmThisMonthIn2020(month);
        TestBackend.await(() -> TestBackend.find(month.findViewById(R.id.empty_view), chosen + "暂无资产变化") != null);
    }

    @Test
    public void theNoticeExplainsWithdrawals() {
        MeScreens.signIn("13800001533");
        CapitalManagerActivity wallet = openWallet();
        wallet.findViewById(R.id.ll_notice).performClick();
        CashNoticeActivity notice = TestBackend.follow(wallet);
        shadowOf(notice.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        notice.findViewById(R.id.tv_call_service).performClick();
        // Tapping the number in the call dialog must start an intent to that number.
        TestBackend.find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                "电话：13800000000").performClick();
        assertEquals("tel:13800000000", shadowOf(notice).getNextStartedActivity().getDataString());
    }

    @Test
    public void aWithdrawalGoesToTheChosenBank() {
        Store.Account me = MeScreens.signIn("13800001534");
        // Each test here that submits a withdrawal sets status 1 on the account before any screen
        // opens.
        me.status = 1;
        MeHooks.addIncome(server, me.doctorId, 15, "问诊收入", 300, "o6", "李四");
        DepositActivity deposit = openDeposit(openWallet(), 300);
        chooseBank(deposit);
        ((EditText) deposit.findViewById(R.id.edt_bank_account)).setText("6222020200001234567");
        ((EditText) deposit.findViewById(R.id.edt_bank_num)).setText("200");
        // Requesting a code disables the button; after that, the code the backend stored for this
        // phone is entered.
        deposit.findViewById(R.id.btn_get_code).performClick();
        TestBackend.await(() -> !deposit.findViewById(R.id.btn_get_code).isEnabled());
        ((EditText) deposit.findViewById(R.id.edt_code)).setText(server.store.smsCodes.get(me.phone));
        deposit.findViewById(R.id.capital_manager_get_money).performClick();
        // A withdrawal of 200 from 300 must be recorded as type 5 with myMoney -200.0.
        List<Map<String, Object>> records = server.store.list("moneyRecords");
        TestBackend.await(deposit::isFinishing);
        assertTrue(records.stream().anyMatch(r -> r.get("ownerId").equals(me.doctorId) && r.get("typeId").equals(5)
                && r.get("myMoney").equals(-200.0)));
    }

    @Test
    public void aWithdrawalToTheStoredCardSendsTheWholeCardNumber() {
        Store.Account me = MeScreens.signIn("13800001538");
        me.status = 1;
        MeHooks.addIncome(server, me.doctorId, 15, "问诊收入", 300, "o12", "李四");
        // The stored card uses the store's first bank and this doctor's id, so the withdrawal
        // screen fills it in by itself.
        Map<String, Object> bank = server.store.list("banks").get(0);
        synchronized (server.store) {
            server.store.list("bankCards").add(new LinkedHashMap<>(Map.of("ownerId", me.doctorId, "name", "周医生",
                    "card", "6222020200001234567", "bankId", bank.get("bankId"), "bankName", bank.get("name"))));
        }
        DepositActivity deposit = openDeposit(openWallet(), 300);
        EditText account = deposit.findViewById(R.id.edt_bank_account);
        // The field shows the card masked: the first four and last four of its 19 digits, with 11
        // stars in between.
        TestBackend.await(() -> "6222***********4567".equals(account.getText().toString()));
        ((EditText) deposit.findViewById(R.id.edt_bank_num)).setText("100");
        deposit.findViewById(R.id.btn_get_code).performClick();
        TestBackend.await(() -> !deposit.findViewById(R.id.btn_get_code).isEnabled());
        ((EditText) deposit.findViewById(R.id.edt_code)).setText(server.store.smsCodes.get(me.phone));
        deposit.findViewById(R.id.capital_manager_get_money).performClick();
        TestBackend.await(deposit::isFinishing);
        // The stored card must still hold the full number after the withdrawal, not the masked
        // text from the field.
        assertEquals("6222020200001234567", server.store.list("bankCards").stream()
                .filter(c -> c.get("ownerId").equals(me.doctorId)).findFirst().get().get("card"));
    }

    @Test
    public void withdrawalsOpenOnlyFromThe25thToThe28th() {
        Store.Account me = MeScreens.signIn("13800001536");
        MeHooks.addIncome(server, me.doctorId, 15, "问诊收入", 100, "o8", "李四");
        CapitalManagerActivity wallet = openWallet();
        wallet.findViewById(R.id.ll_cash).performClick();
        // Inside the window the tap must start the withdrawal screen, and the test ends there.
        if (withdrawalWindowOpen()) {
            assertTrue(TestBackend.follow(wallet) instanceof DepositActivity);
            return;
        }
        // Outside the window the tap shows the date-window toast and starts nothing.
        assertTrue(MeScreens.toasted("每月25日-28日才可以提现"));
        assertEquals(null, shadowOf(wallet).peekNextStartedActivity());
    }

    @Test
    public void withdrawalsOverTheBalanceOrWithAWrongCodeAreRefused() {
        Store.Account me = MeScreens.signIn("13800001535");
        me.status = 1;
        MeHooks.addIncome(server, me.doctorId, 15, "问诊收入", 100, "o7", "李四");
        DepositActivity deposit = openDeposit(openWallet(), 100);
        EditText amount = deposit.findViewById(R.id.edt_bank_num);
        amount.setText("150");
        // Time of the first submit tap, used to space out the second one.
        long firstTap = System.currentTimeMillis();
        deposit.findViewById(R.id.capital_manager_get_money).performClick();
        // 150 against a balance of 100 is refused with more_than_hundred_hint before any bank or
        // code is given.
        assertTrue(MeScreens.toasted(deposit.getString(R.string.more_than_hundred_hint)));

        chooseBank(deposit);
        ((EditText) deposit.findViewById(R.id.edt_bank_account)).setText("6222020200001234567");
        amount.setText("100");
        deposit.findViewById(R.id.btn_get_code).performClick();
        TestBackend.await(() -> !deposit.findViewById(R.id.btn_get_code).isEnabled());
        ((EditText) deposit.findViewById(R.id.edt_code)).setText("wrong");
        // The button takes one tap a second.
        TestBackend.await(() -> System.currentTimeMillis() > firstTap + 1100);
        deposit.findViewById(R.id.capital_manager_get_money).performClick();
        TestBackend.await(() -> MeScreens.toasted("验证码错误"));
        // After the wrong code, no type 5 record may exist for this doctor.
        assertTrue(server.store.list("moneyRecords").stream().noneMatch(r -> r.get("ownerId").equals(me.doctorId)
                && r.get("typeId").equals(5)));
    }
}
