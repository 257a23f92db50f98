/*
 * Tests the message centre and the attention message tab against a user whose notices are the
 * welcome notice and one order notice added on the server. Both tests read the list back through
 * the titles in its adapter data, so the order and filtering of notices are checked, not only what
 * happens to be drawn. The centre test filters through the type picker; the tab test filters
 * through its system and order buttons.
 */
package com.talnelia.fenbeitong.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.talnelia.fenbeitong.AppTestSupport;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.MainActivity;
import com.talnelia.fenbeitong.ui.MsgCenter.activity.MsgCenterActivity;
import com.talnelia.fenbeitong.ui.MsgCenter.model.Message;
import com.talnelia.fenbeitong.ui.attention.fragment.AttentionMessageFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MsgCenterTest {

    @BeforeClass
    public static void start() throws Exception {
        AppTestSupport.startServer();
    }

    /** A user of their own with an order notice besides the welcome notice; logged in. */
    private static void userWithAnOrderNotice() throws Exception {
        // A new employee and a server-added ticket notice give the lists exactly two titles to
        // expect, welcome first.
        String phone = HomeFlow.newEmployee("abc12345");
        AppTestSupport.logIn(phone, "abc12345");
        String userId = server.Store.findUser("phone", phone).getString("id");
        server.HomeRoutes.addMessage(userId, 8, "机票已出票", "北京-上海 CA1501 已出票");
    }

    /**
     * Titles come from the adapter's data in adapter order, not from the rows on screen; the casts
     * expect the recycler under root to use a BaseQuickAdapter holding Message items.
     */
    private static List<String> titles(View root) {
        RecyclerView list = (RecyclerView) root.findViewById(R.id.recycler);
        List<String> out = new ArrayList<>();
        for (Object m : ((com.chad.library.adapter.base.BaseQuickAdapter) list.getAdapter()).getData()) {
            out.add(((Message) m).getTitle());
        }
        return out;
    }

    @Test
    public void messageCentreListsTheUsersNotices() throws Exception {
        userWithAnOrderNotice();
        MainActivity main = AppTestSupport.openMain();
        AppTestSupport.click(main, R.id.img_msg_center);
        MsgCenterActivity centre = HomeFlow.open(MsgCenterActivity.class);
        AppTestSupport.settle();

        View root = centre.findViewById(R.id.frame_content);
        assertEquals("[欢迎使用分贝通, 机票已出票]", titles(root).toString());
        assertNotNull(HomeFlow.findText(root, "北京-上海 CA1501 已出票"));

        // Opens the type selector and taps its row 2, which the next assertion shows to be 订单通知.
        AppTestSupport.tap(centre.findViewById(R.id.llSelectMsgType));
        AppTestSupport.tapRow((RecyclerView) centre.findViewById(R.id.rvSelectMsg), 2);
        AppTestSupport.settle();
        assertEquals("订单通知", AppTestSupport.text(centre, R.id.tvMsgType));
        assertEquals("[机票已出票]", titles(root).toString());
    }

    @Test
    public void attentionMessageTabsFilterByKind() throws Exception {
        userWithAnOrderNotice();
        // A bare FragmentActivity hosts the tab; commitNow attaches it at once so getView() is
        // ready, and initRecycler() is called by hand before the list is read.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AttentionMessageFragment tab = new AttentionMessageFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        tab.initRecycler();
        AppTestSupport.settle();
        assertEquals("[欢迎使用分贝通, 机票已出票]", titles(tab.getView()).toString());

        // The system button must leave only the welcome notice and the order button only the
        // ticket notice.
        AppTestSupport.click(tab.getView().findViewById(R.id.tv_system_notify));
        AppTestSupport.settle();
        assertEquals("[欢迎使用分贝通]", titles(tab.getView()).toString());
        AppTestSupport.click(tab.getView().findViewById(R.id.tv_order_notify));
        AppTestSupport.settle();
        assertEquals("[机票已出票]", titles(tab.getView()).toString());
    }
}
