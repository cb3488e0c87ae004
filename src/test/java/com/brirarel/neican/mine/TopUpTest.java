/*
 * Covers the top-up screen. It lists three packages with a single choice and opens a payment QR
 * code whose decoded URL points at the server's pay/order path. Opening that code does not mark
 * the user paid. A paid user instead sees the VIP badge and a countdown that ticks every second
 * and stops once the screen is destroyed.
 */
package com.brirarel.neican.mine;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.brirarel.neican.R;
import com.brirarel.neican.model.TopUpBean;
import com.brirarel.neican.ui.activity.*;
import com.brirarel.neican.ui.adapter.TopUpAdapter;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class TopUpTest extends MineTestBase {

    private static List<TopUpBean.ListEntity> packages(TopUpActivity a) {
        // Reads the adapter's data, so check state is asserted on the model rather than on the row
        // views.
        return ((TopUpAdapter) ((RecyclerView) a.findViewById(R.id.recycler)).getAdapter()).getData();
    }

    /** The VIP badge, set from the profile reply, which may come after the VIP-expiry reply. */
    private static Drawable status(TopUpActivity a) {
        return ((ImageView) a.findViewById(R.id.tv_status)).getDrawable();
    }

    @Test
    public void choosesAPackageAndShowsItsPaymentQrCodeWithoutMarkingPaid() throws Exception {
        MainActivity main = openMine();
        main.findViewById(R.id.tv_open_vip).performClick();
        TopUpActivity top = next(main, TopUpActivity.class);
        // The package list, the membership text and the badge come from separate replies in any
        // order, so all three are awaited together.
        waitFor(() -> count(top.findViewById(R.id.recycler)) == 3 && "您还不是会员".equals(text(top, R.id.tv_expiresName))
                && status(top) != null);
        assertEquals("用户0001", text(top, R.id.tv_user_name));
        assertEquals(R.mipmap.icon_no_vip, shadowOf(status(top)).getCreatedFromResId());
        // The first package is checked by default. Clicking row 1 moves the check, leaving exactly
        // one package checked.
        assertTrue(packages(top).get(0).isCheck());
        row(top.findViewById(R.id.recycler), 1).performClick();
        assertFalse(packages(top).get(0).isCheck());
        assertTrue(packages(top).get(1).isCheck());

        top.findViewById(R.id.tv_open).performClick();
        // The QR screen gets the chosen package's id as the "payid" extra, "2" for the package at
        // index 1.
        assertEquals("2", shadowOf(top).peekNextStartedActivity().getStringExtra("payid"));
        QrActivity qr = next(top, QrActivity.class);
        ImageView image = qr.findViewById(R.id.iv_qr);
        waitFor(() -> image.getDrawable() != null);
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // The QR bitmap is decoded with ZXing: the ARGB pixels feed an RGBLuminanceSource, which a
        // HybridBinarizer and QRCodeReader turn back into text.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String url = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        assertTrue(url, url.startsWith(server.base + "pay/order/"));
        // Showing the code leaves isVip at "0" on the server; only the server marking the user
        // paid changes it.
        assertEquals("0", server.profile(MOBILE).get("isVip").getAsString());
    }

    @Test
    public void paidUserSeesVipAndACountdown() {
        MainActivity main = openMine();
        server.markPaid(MOBILE, 30);
        main.findViewById(R.id.tv_open_vip).performClick();
        // Built from the intent MainActivity started and kept as an ActivityController, so the
        // test can later destroy it.
        ActivityController<TopUpActivity> screen = Robolectric.buildActivity(TopUpActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        TopUpActivity top = screen.get();
        waitFor(() -> "会员剩余时间".equals(text(top, R.id.tv_expiresName)) && status(top) != null);
        assertEquals(R.mipmap.icon_vip, shadowOf(status(top)).getCreatedFromResId());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // With a 30-day expiry and some seconds already elapsed, fewer than 30 full days remain,
        // so the day field reads "29天".
        assertEquals("29天", text(top, R.id.tv_day));
        String second = text(top, R.id.tv_second);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One more second on the main looper must change the seconds field, which shows the timer
        // is running.
        assertFalse(second.equals(text(top, R.id.tv_second)));

        // the countdown stops with the screen
        screen.destroy();
        second = text(top, R.id.tv_second);
        // Once destroyed, two more seconds leave the seconds text unchanged.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(second, text(top, R.id.tv_second));
    }
}
