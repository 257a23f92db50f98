/*
 * Fixes how PriceFormatUtil turns amounts into display strings and how DoubleUtil does arithmetic
 * on doubles, and that fastjson keeps a fare's cents when parsing CheckPriceModel. All checks are
 * plain JVM calls with fixed inputs. The expectations show rounding is half-up on the decimal
 * value as written, not on the nearest binary double.
 */
package com.talnelia.fenbeitong.core;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;

import com.talnelia.fenbeitong.Utils.DoubleUtil;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.ui.airline.model.CheckPriceModel;

import java.math.BigDecimal;

import org.junit.Test;

/** Amounts as prices, totals and bills show them (Utils/PriceFormatUtil, Utils/DoubleUtil). */
public class PriceRulesTest {

    @Test
    public void decimalsRoundHalfUpOnTheAmountAsWritten() {
        // 2.675 and 1.005 are stored as doubles a little below the written value, so rounding the
        // binary value would give 2.67 and 1.00; the expected 2.68 and 1.01 show rounding works on
        // the written decimal.
        assertEquals("2.68", PriceFormatUtil.twoDecimalPlaces(2.675));
        assertEquals("1.01", PriceFormatUtil.twoDecimalFormat(1.005));
        // A negative half rounds away from zero: -0.125 becomes -0.13.
        assertEquals("-0.13", PriceFormatUtil.twoDecimalPlaces(-0.125));
        assertEquals("10.00", PriceFormatUtil.twoDecimalPlaces(10));
        assertEquals("0.1", PriceFormatUtil.oneDecimalPlaces(0.05));
        // A null BigDecimal yields an empty string rather than an exception.
        assertEquals("", PriceFormatUtil.twoDecimalPlaces((BigDecimal) null));
        assertEquals("12.35", PriceFormatUtil.twoDecimalPlaces(new BigDecimal("12.345")));
    }

    @Test
    public void shortFormDropsTrailingZeros() {
        // DecimalFormat shows only the decimals needed: 10.50 becomes 10.5 and 10.00 becomes 10.
        assertEquals("10.5", PriceFormatUtil.DecimalFormat(10.50));
        assertEquals("10", PriceFormatUtil.DecimalFormat(10.00));
        assertEquals("3.14", PriceFormatUtil.PriceFormat(3.14159));
        // PriceFormat on a string trims spaces and rounds to two places, gives 0 for an empty
        // string and returns text that is not a number unchanged.
        assertEquals("12.35", PriceFormatUtil.PriceFormat(" 12.345 "));
        assertEquals("0", PriceFormatUtil.PriceFormat(""));
        assertEquals("待定", PriceFormatUtil.PriceFormat("待定"));
    }

    @Test
    public void thousandsAreGrouped() {
        // Grouping keeps two decimals when asked, adds none to a whole int, and a string comes
        // back with two places.
        assertEquals("12,345.60", PriceFormatUtil.twoDecimalFormatWithThousandSeparator(12345.6));
        assertEquals("10,000", PriceFormatUtil.addThousandSeparator(10000));
        assertEquals("1,234,567.89", PriceFormatUtil.addThousandSeparator("1234567.891"));
        // A null string gives an empty result.
        assertEquals("", PriceFormatUtil.addThousandSeparator((String) null));
    }

    @Test
    public void sumsAndSharesAreExactInDecimal() {
        // Delta 0 demands exact equality, which plain double arithmetic misses: 0.1 + 0.2 there is
        // 0.30000000000000004.
        assertEquals(0.3, DoubleUtil.sum(0.1, 0.2), 0);
        assertEquals(0.7, DoubleUtil.sub(1.0, 0.3), 0);
        assertEquals(3.3, DoubleUtil.mul(1.1, 3), 0);
        // div takes a scale; 2/3 is 0.666…, so 0.67 shows the last place is rounded, not cut.
        assertEquals(3.33, DoubleUtil.div(10, 3, 2), 0);
        assertEquals(0.67, DoubleUtil.div(2, 3, 2), 0);
    }

    @Test
    public void aCheckedFareKeepsItsCents() {
        // new_sale_price 1280.5 must survive parsing as 1280.5, not as a whole number.
        CheckPriceModel checked = JSON.parseObject("{\"new_sale_price\":1280.5,\"price_code\":\"401001\"}", CheckPriceModel.class);
        assertEquals(1280.5, checked.getNew_sale_price(), 0);
    }
}
