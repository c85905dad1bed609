/*
 * Drives a new account through the merchant check-in flow from the cooperation hub, then checks
 * the merchant's fan lists; a second test covers the employee-count check alone. The first step's
 * screen is built through a controller kept for the whole test, so it can be cycled after the
 * address pick and destroyed at the end. Every photo field goes through pickFromAlbum, which
 * answers the album request with a small PNG file. Results from child screens are handed back by
 * hand with receiveResult. The hub's check-in button is pressed after each step to see where it
 * now leads.
 */
package com.symelix.redenvelopes.bizz.cooperate.checkin;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.symelix.redenvelopes.AppTestBase;
import com.symelix.redenvelopes.MainActivity;
import com.symelix.redenvelopes.OtherUser;
import com.symelix.redenvelopes.R;
import com.symelix.redenvelopes.bizz.account.LoginActivity;
import com.symelix.redenvelopes.bizz.ad.release.IndustrySelectActivity;
import com.symelix.redenvelopes.bizz.address.ChoseAddressActivity;
import com.symelix.redenvelopes.bizz.cooperate.CommitSuccessActivity;
import com.symelix.redenvelopes.bizz.cooperate.CooperateMainActivity;
import com.symelix.redenvelopes.bizz.usercenter.fans.PersonalAndBizzFansActivity;
import com.symelix.redenvelopes.utils.UserInfoUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static com.symelix.redenvelopes.Screens.shown;
import static com.symelix.redenvelopes.bizz.ad.release.AdPublishTest.addPicture;
import static com.symelix.redenvelopes.bizz.ad.release.AdPublishTest.layout;
import static com.symelix.redenvelopes.bizz.ad.release.AdPublishTest.right;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Merchant check-in from the cooperation hub, both steps saved, then the success screen; the hub follows each step's status;
 * then the merchant's fans. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MerchantCheckInTest extends AppTestBase {

    @Test
    public void bothStepsAreSavedAndCheckInIsComplete() throws Exception {
        // This phone number is later typed again as the principal's phone and the legal person's
        // phone.
        registerThroughApp("13800004501", "secret1");
        CooperateMainActivity hub = open(CooperateMainActivity.class, new Intent());
        click(hub, R.id.btn_check_in);
        // The intent the hub started builds the first step through a controller rather than open,
        // so the same screen can be paused, resumed and destroyed later.
        ActivityController<MerchantCheckInActivity> controller = Robolectric.buildActivity(MerchantCheckInActivity.class,
                waitForStart(hub, MerchantCheckInActivity.class)).setup();
        MerchantCheckInActivity first = controller.get();

        click(first, R.id.iv_shop_avatar);
        pickFromAlbum(first);
        // The avatar upload finishes in the background, and the screen's avatarKey field stays
        // null until it does.
        waitUntil("avatar uploaded", () -> avatarKey(first) != null);
        type(first, R.id.et_name, "小王面馆");
        click(first, R.id.ll_bizz_type);
        // Confirms the business-type picker with whatever choice it opens on.
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_Text).performClick();
        click(first, R.id.ll_industry_type);
        IndustrySelectActivity industry = follow(first, IndustrySelectActivity.class);
        // The industry list loads asynchronously, and the first row's name shows that it has
        // arrived.
        waitUntil("industries", () -> "餐饮美食".equals(text(industry, R.id.tv_ind_name)));
        right(industry);
        // Robolectric does not deliver results between activities on its own, so the industry
        // screen's result intent is passed back here. The request is matched by its target class.
        shadowOf(first).receiveResult(new Intent(first, IndustrySelectActivity.class), Activity.RESULT_OK,
                shadowOf(industry).getResultIntent());
        click(first, R.id.ll_address);
        ChoseAddressActivity address = follow(first, ChoseAddressActivity.class);
        RecyclerView pois = address.findViewById(R.id.recycler_view);
        waitUntil("POIs", () -> pois.getAdapter() != null && pois.getAdapter().getItemCount() > 0);
        // A RecyclerView that was never laid out has no view holders, so
        // findViewHolderForAdapterPosition below would return null.
        layout(pois);
        pois.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Cycling pause and resume runs the check-in screen's lifecycle callbacks after the POI
        // pick, as returning from the address screen would.
        controller.pause().resume();
        type(first, R.id.et_house_num, "1号");
        type(first, R.id.et_introduction, "二十年老店");
        type(first, R.id.et_main_bizz, "面食");
        type(first, R.id.et_principal_name, "王五");
        // A seven-digit number, so the first commit is refused with the phone-format toast.
        type(first, R.id.et_principal_num, "1380000");
        type(first, R.id.et_principal_wechat, "wangwu");
        type(first, R.id.et_principal_mail, "wang@example.org");
        click(first, R.id.btn_commit);
        waitForToast("负责人电话格式不正确");
        type(first, R.id.et_principal_num, "13800004501");
        // With a picture added, the second commit gets past the fields and is refused only for the
        // unchecked agreement.
        addPicture(first);
        click(first, R.id.btn_commit);
        waitForToast("请同意《平台注册服务协议》");
        click(first, R.id.cb_agreement);
        click(first, R.id.btn_commit);
        MerchantCheckInSecondActivity second = follow(first, MerchantCheckInSecondActivity.class);
        // Opening the second step finishes the first, so back does not return to it.
        assertTrue(first.isFinishing());
        // With the first step saved, the hub now sends the user straight to the second step.
        click(hub, R.id.btn_check_in);
        waitForStart(hub, MerchantCheckInSecondActivity.class);

        fillSecondStep(second, "13800004501", "6");
        click(second, R.id.btn_commit);
        waitForStart(second, CommitSuccessActivity.class);

        // Once both steps are saved, the hub opens no step and only shows the completion toast.
        click(hub, R.id.btn_check_in);
        waitForToast("商户入驻完成！");

        // For a merchant: logged in again, the me tab's fans open the user and the merchant fan lists
        JsonObject follow = new JsonObject();
        // The follow body names the current account as the one followed, and another user posts it
        // to the stub server.
        follow.addProperty("conerUserGuid", UserInfoUtils.getUserInfo(RuntimeEnvironment.getApplication()).getGuid());
        follow.addProperty("type", 1);
        OtherUser.create(server, "13800004503", "常客小李").post("coner/isConer", follow);
        // The account extra fills in the login screen's account, so only the password is typed.
        LoginActivity login = open(LoginActivity.class, new Intent().putExtra("account", "13800004501"));
        type(login, R.id.et_pwd, "secret1");
        click(login, R.id.btn_determine);
        waitForStart(login, MainActivity.class);
        MainActivity main = open(MainActivity.class, new Intent());
        click(main, R.id.tab_me);
        // The count is one, from the single follow posted above.
        waitUntil("fan count", () -> text(main, R.id.tv_fans).equals("1"));
        click(main, R.id.btn_fans);
        PersonalAndBizzFansActivity fans = follow(main, PersonalAndBizzFansActivity.class);
        // split with limit -1 yields one more part than there are matches. So 3 parts means the
        // name appears exactly twice, once in the user list and once in the merchant list.
        waitUntil("fan in both lists", () -> shown(fans.getWindow().getDecorView()).split("常客小李", -1).length == 3);
        // Tears down the first step's controller built at the start.
        controller.pause().stop().destroy();
    }

    @Test
    public void tooLargeEmployeeCountIsRefusedWithAMessage() throws Exception {
        registerThroughApp("13800004631", "secret1");
        MerchantCheckInSecondActivity second = open(MerchantCheckInSecondActivity.class, new Intent());
        // 30000000000 is larger than a Java int can hold (2147483647), and the screen must refuse
        // it with a toast.
        fillSecondStep(second, "13800004631", "30000000000");
        click(second, R.id.btn_commit);
        waitForToast("员工数量格式错误！");
    }

    /** Fills the certification step: five pictures, the bank card, the legal person and finance contacts. */
    private static void fillSecondStep(MerchantCheckInSecondActivity second, String phone, String employees) throws Exception {
        // Each of the five picture rows opens the photo popup before its album pick.
        for (int row : new int[]{R.id.ll_bizz_license, R.id.ll_commercial_license, R.id.ll_legal_person,
                R.id.ll_legal_person_id_card_font, R.id.ll_legal_person_id_card_back}) {
            click(second, row);
            pickFromAlbum(second);
        }
        type(second, R.id.et_bank_account, "6222020200001234567");
        type(second, R.id.et_account_holder_name, "王五");
        click(second, R.id.ll_bank_type);
        // The bank list must load before its dialog appears, so the wait checks that the dialog is
        // showing and not only that it exists.
        waitUntil("bank types", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Confirms the bank picker with the choice it opens on.
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_Text).performClick();
        type(second, R.id.et_legal_person_name, "王五");
        type(second, R.id.et_legal_person_num, phone);
        type(second, R.id.et_finance_name, "赵六");
        type(second, R.id.et_finance_num, "13800004502");
        type(second, R.id.et_finance_email, "zhao@example.org");
        type(second, R.id.et_employee_num, employees);
    }

    /** Chooses "from album" in the photo popup and hands back a PNG as the gallery app would. */
    private static void pickFromAlbum(Activity activity) throws Exception {
        // Reads the most recent popup window in the application, so it must run right after the
        // click that opened the photo popup.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.btn_select).performClick();
        // Takes the album request off the for-result queue so it can be answered below.
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The same start is also queued as a plain started activity. Popping it keeps later
        // started-activity checks from seeing the album request.
        shadowOf(activity).getNextStartedActivity();
        // nanoTime keeps the file names apart, so the five pictures of the second step do not
        // overwrite each other.
        File file = new File(activity.getCacheDir(), "pick" + System.nanoTime() + ".png");
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF1E88E5);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Drains the main looper so the screen handles the result, and any work it posts, before
        // this returns.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The shop avatar's upload key the screen keeps once the upload is done. */
    private static String avatarKey(MerchantCheckInActivity activity) {
        try {
            // Reflection reads the private field by name; if the field is renamed, the lookup
            // fails and becomes an IllegalStateException that fails the test.
            java.lang.reflect.Field f = MerchantCheckInActivity.class.getDeclaredField("avatarKey");
            f.setAccessible(true);
            return (String) f.get(activity);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
