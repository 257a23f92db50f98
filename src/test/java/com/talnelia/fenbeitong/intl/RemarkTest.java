/*
 * Checks the airline remark screen on its own: opened directly after logging in, it must list the
 * company's travel reasons and refuse to save a typed detail while no reason is chosen.
 */
package com.talnelia.fenbeitong.intl;

import static com.talnelia.fenbeitong.intl.IntlSteps.click;
import static com.talnelia.fenbeitong.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.remark.RemarkActivity;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RemarkTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppTestSupport.startServer();
    }

    /** The flight remark lists the company's reasons; a detail alone, with no reason chosen, is refused. */
    @Test
    public void aRemarkWithoutAReasonIsRefused() throws Exception {
        AppTestSupport.logIn(AppTestSupport.EMPLOYEE_PHONE, AppTestSupport.PASSWORD);
        // The screen is built from its own createIntent for the airline type, with null as the
        // third argument, and setup carries it through creation to resumed.
        RemarkActivity remark = Robolectric.buildActivity(RemarkActivity.class, RemarkActivity.createIntent(
                RuntimeEnvironment.getApplication(), RemarkActivity.RemarkType.REMARK_AIRLINE, null)).setup().get();
        AppTestSupport.settle();
        assertEquals(Arrays.asList("出差", "会议", "培训", "其他"),
                texts(remark.findViewById(R.id.recyclerview), R.id.text_reason));
        ((EditText) remark.findViewById(R.id.edit_reason)).setText("拜访东京客户");
        // The counter shows typed length over the limit, so the six-character detail reads 6/500.
        assertEquals("6/500", AppTestSupport.text(remark, R.id.tv_num_desc));
        click(remark.findViewById(R.id.actionbar_right));
        assertEquals("请选择事由", AppTestSupport.toast());
        // A refused save leaves the screen open, and its result stays RESULT_CANCELED, Android's
        // default when no result is set.
        assertFalse(remark.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(remark).getResultCode());
    }
}
