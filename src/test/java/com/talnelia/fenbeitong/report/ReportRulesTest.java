package com.talnelia.fenbeitong.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.talnelia.fenbeitong.ui.attention.model.AttentionTravalList;
import com.talnelia.fenbeitong.ui.attention.model.TripChildListBean;
import com.talnelia.fenbeitong.ui.attention.model.TripDateInfo;
import com.talnelia.fenbeitong.ui.attention.model.TripLocationInfo;
import com.talnelia.fenbeitong.ui.attention.trip.TripListFlattener;
import com.talnelia.fenbeitong.ui.wallet.TransferFenBeiTicketDetailsActivity;
import com.talnelia.fenbeitong.ui.wallet.adapter.TransferRecordAdapter;

import java.math.BigDecimal;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the wallet and trip screens rest on: cents shown as yuan, trips flattened for the list. */
@RunWith(RobolectricTestRunner.class)
public class ReportRulesTest {

    /** Ticket amounts come in fen: shown in yuan without trailing zeros and never in E notation. */
    @Test
    public void centsAreShownAsPlainYuan() {
        assertEquals("123.45", TransferFenBeiTicketDetailsActivity.centsToYuan(new BigDecimal(12345)));
        assertEquals("10", TransferFenBeiTicketDetailsActivity.centsToYuan(new BigDecimal(1000)));
        assertEquals("0.05", TransferFenBeiTicketDetailsActivity.centsToYuan(new BigDecimal(5)));
        assertEquals("10000", TransferRecordAdapter.formatAmount(new BigDecimal(1000000)));
        assertEquals("123", TransferRecordAdapter.formatAmount(new BigDecimal(12300)));
    }

    /** Each city is followed by its dates, each date by its trips, in the server's order; no list gives no rows. */
    @Test
    public void tripsAreFlattenedCityDateTrip() {
        String json = "{\"trip_list\":[{\"city\":\"上海\",\"date_list\":["
                + "{\"date\":\"2026-12-20\",\"trip_child_list\":[{\"id\":\"a\"}]},"
                + "{\"date\":\"2026-12-21\",\"trip_child_list\":[{\"id\":\"b\"},{\"id\":\"c\"}]}]},"
                + "{\"city\":\"杭州\",\"date_list\":[{\"date\":\"2026-12-22\",\"trip_child_list\":[]}]}]}";
        List<Object> rows = TripListFlattener.flatten(JSON.parseObject(json, AttentionTravalList.class).getTrip_list());
        assertEquals(8, rows.size());
        assertEquals("上海", ((TripLocationInfo) rows.get(0)).getCity());
        assertEquals("2026-12-20", ((TripDateInfo) rows.get(1)).getDate());
        assertEquals("a", ((TripChildListBean) rows.get(2)).getId());
        assertEquals("2026-12-21", ((TripDateInfo) rows.get(3)).getDate());
        assertEquals("c", ((TripChildListBean) rows.get(5)).getId());
        assertEquals("杭州", ((TripLocationInfo) rows.get(6)).getCity());
        assertTrue(rows.get(7) instanceof TripDateInfo);
        assertTrue(TripListFlattener.flatten(null).isEmpty());
    }
}
