/*
 * Walks a logged-in user through binding a first bank card from the withdrawal screen. The
 * withdrawal screen reports by toast that no card is bound. Its add button plus a confirm opens
 * BankCard, where a bank is chosen from a NumberPicker dialog. A short card number is refused by
 * toast and a 16-digit one is accepted. The card screen's result is then fed back to the
 * withdrawal screen, which must show the bank and the last four digits.
 */
package com.cyrozo.loopers.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.cyrozo.loopers.R;
import com.cyrozo.loopers.TestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BankCardTest {
    @Rule
    public TestServer server = new TestServer();

    /**
     * Reads a TextView's current text by id from the given screen.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** 确定 on the library's AlertDialog last shown. */
    private static void confirm() {
        // Only the most recent dialog is reached, so each confirm must come straight after the
        // action that showed its dialog, or a later dialog would take the click.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_neg).performClick();
    }

    @Test
    public void aCardAddedWithNoneOnFileShowsOnTheWithdrawal() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        server.loggedIn(ctx, "13800000001", "123456");
        WithdrawalsActivity w = Robolectric.buildActivity(WithdrawalsActivity.class,
                new Intent(ctx, WithdrawalsActivity.class).putExtra("money", "20.00")).setup().get();
        // The card list is loaded asynchronously, and this toast appears only after the server
        // answers that no card is bound, so the add click waits for it.
        TestServer.waitFor(() -> "您还没有绑定银行卡".equals(ShadowToast.getTextOfLatestToast()));
        w.findViewById(R.id.add_bankcard).performClick();
        confirm();
        Intent toCard = shadowOf(w).getNextStartedActivity();
        assertEquals(BankCard.class.getName(), toCard.getComponent().getClassName());

        BankCard b = Robolectric.buildActivity(BankCard.class, toCard).setup().get();
        ((EditText) b.findViewById(R.id.username)).setText("张三");
        b.findViewById(R.id.choose_bank).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ((NumberPicker) ((ViewGroup) shadowOf(picker).getView()).getChildAt(0)).setValue(13);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the positive button posted, so the bank name view
        // is updated before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("招商银行", text(b, R.id.bank_name));
        EditText number = (EditText) b.findViewById(R.id.card_num);
        // Ten digits is below the 16-to-20 range the toast states, so the check happens on the
        // screen and the toast is read without waiting.
        number.setText("6225880123");
        b.findViewById(R.id.binding).performClick();
        assertEquals("银行卡卡号长度16到20位", ShadowToast.getTextOfLatestToast());
        // Sixteen digits passes, so binding asks for confirmation, waits for the server, and then
        // shows a second dialog whose confirm finishes the screen.
        number.setText("6225880123456789");
        b.findViewById(R.id.binding).performClick();
        confirm();
        TestServer.waitFor(() -> shadowOf(b).getResultIntent() != null);
        confirm();
        assertTrue(b.isFinishing());

        // Robolectric does not pass results between separately built activities, so BankCard's
        // result code and intent are handed to the withdrawal screen under the same intent that
        // started the card screen.
        shadowOf(w).receiveResult(toCard, shadowOf(b).getResultCode(), shadowOf(b).getResultIntent());
        // The tail shown is the last four digits of the 16-digit number entered above.
        TestServer.waitFor(() -> text(w, R.id.card_num).equals("尾号:6789"));
        assertEquals("招商银行", text(w, R.id.bank_name));
    }
}
