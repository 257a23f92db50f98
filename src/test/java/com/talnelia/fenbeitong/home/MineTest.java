/*
 * Robolectric tests of the 我的 tab and the screens reached from it: the user header, a workbench
 * entry, avatar upload, settings with security and feedback, and the about page. All tests share
 * the test server, which start() brings up once for the class. Most tests log a user in through
 * AppTestSupport, drive the screens by clicks, and read results from the views or straight from
 * the server's store. The mine() helper is the shared way in: it opens MainActivity and switches
 * to the mine tab, so callers log in before calling it.
 */
package com.talnelia.fenbeitong.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.airline.UserPrefs;
import com.talnelia.fenbeitong.ui.Index.SettingActivity;
import com.talnelia.fenbeitong.ui.MainActivity;
import com.talnelia.fenbeitong.ui.account.AboutActivity;
import com.talnelia.fenbeitong.ui.account.FeedbackActivity;
import com.talnelia.fenbeitong.ui.account.SecurityActivity;
import com.talnelia.fenbeitong.ui.account.UserInfoActivity;
import com.talnelia.fenbeitong.ui.organization.OrganizationActivity;
import com.talnelia.fenbeitong.ui.web.WebAtivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /**
     * Runs once, before any test of the class, so every test here talks to the same server
     * instance.
     */
    @BeforeClass
    public static void start() throws Exception {
        AppTestSupport.startServer();
    }

    /**
     * Returns the MainActivity itself rather than a tab object, so callers read the mine tab's
     * views through it; the user shown is whoever was logged in before the call.
     */
    private static MainActivity mine() throws Exception {
        MainActivity main = AppTestSupport.openMain();
        AppTestSupport.click(main, R.id.rel_mine);
        return main;
    }

    /**
     * Logs in as the admin, checks the name and company shown in the mine header, then taps the
     * header (frame_login) and checks that UserInfoActivity shows the same account's phone and id;
     * settle() lets the info screen's load finish before its fields are read.
     */
    @Test
    public void minePageShowsTheUserAndOpensUserInfo() throws Exception {
        AppTestSupport.logIn(AppTestSupport.ADMIN_PHONE, AppTestSupport.PASSWORD);
        MainActivity main = mine();
        assertEquals("张伟", AppTestSupport.text(main, R.id.text_name));
        assertEquals("星河科技有限公司", AppTestSupport.text(main, R.id.text_com_name));
        AppTestSupport.click(main, R.id.frame_login);
        UserInfoActivity info = HomeFlow.open(UserInfoActivity.class);
        AppTestSupport.settle();
        assertEquals("13800000001", AppTestSupport.text(info, R.id.text_phone));
        assertEquals("u2001", AppTestSupport.text(info, R.id.text_id));
    }

    /** 我的 → 工作台: a finger on the 组织架构 entry opens the company's organization. */
    @Test
    public void workbenchEntryOpensTheOrganization() throws Exception {
        MainActivity main = AppTestSupport.logInToMain(AppTestSupport.ADMIN_PHONE);
        HomeFlow.mine(main);
        // The entry is found by its label inside the workbench list, and its parent, the list row,
        // is what gets touched.
        View entry = (View) HomeFlow.findText(main.findViewById(R.id.recyclerView_work), "组织架构").getParent();
        AppTestSupport.touch(entry);
        OrganizationActivity org = AppTestSupport.open(OrganizationActivity.class);
        // The assertion message lists every text on the screen, so a missing department shows what
        // was there instead.
        assertTrue(AppTestSupport.texts(org).toString(), AppTestSupport.texts(org).contains("技术部"));
    }

    /** The avatar is picked from the album, uploaded, and kept on the user. */
    @Test
    public void avatarFromTheAlbumIsUploadedAndKept() throws Exception {
        // A new employee is created so the avatar written here lands on a user of its own, not on
        // the shared admin or employee accounts.
        String phone = HomeFlow.newEmployee("abc12345");
        AppTestSupport.logIn(phone, "abc12345");
        // UserInfoActivity is built directly rather than reached through the mine tab.
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        AppTestSupport.settle();
        AppTestSupport.click(info, R.id.linear_avatar);
        // Tapping the avatar row opens a choice sheet; the latest dialog is that sheet, and its
        // album option is found by its text.
        Dialog sheet = ShadowDialog.getLatestDialog();
        AppTestSupport.click(HomeFlow.findText(sheet.getWindow().getDecorView(), "从手机相册选择"));
        // The album option must start an ACTION_PICK for result; that intent is kept so the result
        // can be routed back to it.
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // A real 8×8 JPEG is written into the app cache, so the Uri handed back points at a file
        // that can be decoded and uploaded.
        File photo = new File(info.getCacheDir(), "avatar.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Hands the file Uri back as the picker's OK result, as a gallery app would.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Settled twice, so work queued while the first pass runs also finishes before the checks.
        AppTestSupport.settle();
        AppTestSupport.settle();

        // The server's user record must now hold an uploaded file URL, and the app's saved prefs
        // must hold that same URL.
        String url = server.Store.findUser("phone", phone).getString("head_url");
        assertTrue(url, url != null && url.contains("/harmony/files/"));
        assertEquals(url, UserPrefs.getInstance().getUserHeadUrl());
    }

    /**
     * Walks settings as the plain employee: the version label starts with V, security opens, and
     * feedback refuses an empty submit but accepts text, after which it finishes and the server
     * holds one matching row for user u2002.
     */
    @Test
    public void settingsLeadToSecurityAndFeedback() throws Exception {
        AppTestSupport.logIn(AppTestSupport.EMPLOYEE_PHONE, AppTestSupport.PASSWORD);
        MainActivity main = mine();
        AppTestSupport.click(main, R.id.rl_setting);
        SettingActivity settings = HomeFlow.open(SettingActivity.class);
        assertTrue(AppTestSupport.text(settings, R.id.text_version).startsWith("V"));
        AppTestSupport.click(settings, R.id.linear_security);
        HomeFlow.open(SecurityActivity.class);
        AppTestSupport.click(settings, R.id.linear_feedback);
        FeedbackActivity feedback = HomeFlow.open(FeedbackActivity.class);
        // An empty submit must leave the feedback screen open.
        AppTestSupport.click(feedback, R.id.btn_commit_feedback);
        AppTestSupport.settle();
        assertTrue(!feedback.isFinishing());
        AppTestSupport.type(feedback, R.id.edit_feedback, "酒店列表希望能按距离排序");
        AppTestSupport.click(feedback, R.id.btn_commit_feedback);
        AppTestSupport.settle();

        assertTrue(feedback.isFinishing());
        // Counting matching rows, rather than checking that one exists, also catches a feedback
        // sent twice.
        assertEquals(1, server.Store.list("feedback", f -> "酒店列表希望能按距离排序".equals(f.getString("comment"))
                && "u2002".equals(f.getString("user_id"))).size());
    }

    /** Nothing in the app opens the about screen; started by itself, its links open their pages. */
    @Test
    public void aboutLinksOpenTheirPages() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        AppTestSupport.click(about, R.id.linear_privacy);
        WebAtivity web = HomeFlow.open(WebAtivity.class);
        // The web page opened from the privacy row must carry the privacy string as its action bar
        // title.
        assertEquals(about.getString(R.string.privacy), AppTestSupport.text(web, R.id.actionbar_title));
        AppTestSupport.click(about, R.id.linear_feedback);
        // The feedback row must start FeedbackActivity next.
        AppTestSupport.next(FeedbackActivity.class);
    }
}
