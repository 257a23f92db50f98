/*
 * Hosts CustomFieldHelper in a bare Activity whose only content is a RecyclerView, after logging
 * in as admin, and builds it for the car service with a callback that records every status it
 * reports. The test then follows one field from end to end. It goes from its row to the
 * CustomizeFieldsActivity started for result, through the refusal of an empty answer and the
 * choice of an option, and finally to updateCustomField writing the answer back so that the row
 * shows it.
 */
package com.talnelia.fenbeitong.rule;

import static com.talnelia.fenbeitong.AppTestSupport.toast;
import static com.talnelia.fenbeitong.AppTestSupport.findText;
import static com.talnelia.fenbeitong.AppTestSupport.open;
import static com.talnelia.fenbeitong.AppTestSupport.tap;
import static com.talnelia.fenbeitong.AppTestSupport.texts;
import static com.talnelia.fenbeitong.rule.RuleSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.app.Constants;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.customfields.CustomFieldHelper;
import com.talnelia.fenbeitong.ui.customfields.CustomizeFieldsActivity;
import com.talnelia.fenbeitong.ui.customfields.model.CustomFieldResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Custom fields as an order screen shows them (CustomFieldHelper on a host screen's list): the
 * company's checked fields of the service are listed, a tap opens the field's screen, its answer
 * comes back into the field.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomFieldsTest {

    @BeforeClass
    public static void start() throws Exception {
        AppTestSupport.startServer();
    }

    @Test
    public void aCheckedFieldIsAnsweredFromItsOptions() throws Exception {
        AppTestSupport.logIn(AppTestSupport.ADMIN_PHONE, AppTestSupport.PASSWORD);
        // A plain Activity, taken through setup(), gives the helper a context and a window for the
        // list.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView fields = new RecyclerView(host);
        host.setContentView(fields);
        final List<String> told = new ArrayList<>();
        CustomFieldHelper helper = new CustomFieldHelper.Builder().setContext(host).setRecyclerView(fields)
                .setSourceType(Constants.ProductType.CAR).build(told::add);
        AppTestSupport.settle();
        // After the load settles, the callback has reported exactly once, with SUCCESS.
        assertEquals(Arrays.asList(CustomFieldHelper.SUCCESS), told);
        // 用车事由 is checked, 费用说明 is not: one row
        assertEquals(1, fields.getAdapter().getItemCount());
        assertTrue(texts(fields).toString(), texts(fields).contains("用车事由"));

        AppTestSupport.touch(fields.getChildAt(0).findViewById(R.id.ll_custom_field));
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(host).getNextStartedActivityForResult();
        // The field's screen is started with request code 208.
        assertEquals(208, asked.requestCode);
        CustomizeFieldsActivity screen = open(CustomizeFieldsActivity.class, asked.intent);
        // Saving with no option chosen is refused with a toast, and the screen stays open.
        tap(screen.findViewById(R.id.actionbar_right));
        assertEquals("请填写内容", toast());
        assertFalse(screen.isFinishing());

        RecyclerView options = (RecyclerView) screen.findViewById(R.id.recycler_cuestomize_fields);
        View visit = findText(options, "拜访客户");
        while (visit.getParent() != options) visit = (View) visit.getParent();
        tapIn(options, visit);
        tap(screen.findViewById(R.id.actionbar_right));
        assertTrue(screen.isFinishing());
        Intent answer = shadowOf(screen).getResultIntent();
        // The chosen option comes back as the extra_custom_fields string of the result.
        assertEquals("拜访客户", answer.getStringExtra("extra_custom_fields"));

        // The position falls back to -1 when the extra is absent.
        helper.updateCustomField(answer.getStringExtra("extra_custom_fields"), answer.getIntExtra("extra_custom_fields_position", -1));
        CustomFieldResult reason = null;
        for (CustomFieldResult f : helper.getCustomFields()) {
            if ("用车事由".equals(f.getStrVal1())) reason = f;
        }
        assertEquals("拜访客户", reason.getCustomField());
        // Runs main-looper tasks due within the next 100 ms before the rows are read again.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        assertTrue(texts(fields).toString(), texts(fields).contains("拜访客户"));
    }
}
