/*
 * Checks the static validators and formatters the booking forms apply to typed text. checkName and
 * checkTrainName return a code rather than a flag: 0 for an acceptable name and different non-zero
 * codes for each kind of fault the asserts list. The Robolectric runner is needed because addComma
 * takes a real EditText, built here on the test application.
 */
package com.talnelia.fenbeitong.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.talnelia.fenbeitong.Utils.RegularUtil;
import com.talnelia.fenbeitong.view.StringUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The checks the forms make on names, passwords, phone numbers and amounts (view/StringUtil, RegularUtil). */
@RunWith(RobolectricTestRunner.class)
public class InputRulesTest {

    @Test
    public void passengerNamesAreChineseOrLatinWithoutDigitsOrPunctuation() {
        // Name codes as the asserts show them: 1 for a digit or a space among Chinese characters,
        // 2 for a digit or a dot in a Latin name, 3 for Chinese mixed with Latin; a slash or a
        // single space between Latin words is allowed.
        assertEquals(0, StringUtil.checkName("张三"));
        assertEquals(1, StringUtil.checkName("张三1"));
        assertEquals(1, StringUtil.checkName("张 三"));
        assertEquals(0, StringUtil.checkName("ZHANG/SAN"));
        assertEquals(0, StringUtil.checkName("ZHANG SAN"));
        assertEquals(2, StringUtil.checkName("ZHANG.SAN"));
        assertEquals(2, StringUtil.checkName("ZHANG2"));
        assertEquals(3, StringUtil.checkName("张San"));
        // The train check has its own codes: 111 for a digit in a Chinese name, and 1 for a name
        // holding punctuation such as the middle dot and exclamation mark.
        assertEquals(111, StringUtil.checkTrainName("张三3"));
        assertEquals(1, StringUtil.checkTrainName("张·三!"));
        // regularName is a looser yes/no check that accepts Latin letters, slash, space and
        // Chinese in one string but still rejects a digit.
        assertTrue(RegularUtil.regularName("ZHANG/SAN 张"));
        assertFalse(RegularUtil.regularName("张三3"));
    }

    @Test
    public void passwordsMixLettersAndDigitsEightToSixteenLong() {
        // A password needs at least one letter and one digit, a length of 8 to 16 inclusive, and
        // nothing else; an underscore makes it fail.
        assertTrue(StringUtil.pwdValid("abc12345"));
        assertTrue(StringUtil.pwdValid("A1b2C3d4e5F6g7H8"));
        assertFalse(StringUtil.pwdValid("12345678"));
        assertFalse(StringUtil.pwdValid("abcdefgh"));
        assertFalse(StringUtil.pwdValid("abc1234"));
        assertFalse(StringUtil.pwdValid("A1b2C3d4e5F6g7H8i"));
        assertFalse(StringUtil.pwdValid("abc_12345"));
    }

    @Test
    public void mobileNumbersOfKnownPrefixes() {
        // Eleven digits with an accepted prefix pass; 128 is not an accepted prefix, ten digits
        // are too few and dashes fail.
        assertTrue(StringUtil.isPhone("13800000001"));
        assertTrue(StringUtil.isPhone("19912345678"));
        assertFalse(StringUtil.isPhone("12800000001"));
        assertFalse(StringUtil.isPhone("1380000000"));
        assertFalse(StringUtil.isPhone("138-0000-001"));
    }

    @Test
    public void amountsGetCommasDiscountsTenths() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        // addComma groups the integer part in threes while keeping the sign and the decimals, and
        // leaves a three-digit number as it is.
        assertEquals("1,234,567.89", StringUtil.addComma("1234567.89", field));
        assertEquals("-123,456", StringUtil.addComma("-123456", field));
        assertEquals("999", StringUtil.addComma("999", field));
        // Discounts are shown in tenths: 0.85 becomes 8.5 and 0.9 becomes 9 with no trailing .0.
        assertEquals("8.5折", StringUtil.formatDiscount(0.85f));
        assertEquals("9折", StringUtil.formatDiscount(0.9f));
        // replaceAll turns a month-day text into zero-padded MM-dd, so 3月5日 becomes 03-05, and
        // keeps the weekday after the space.
        assertEquals("03-05 周二", StringUtil.replaceAll("3月5日 周二"));
        assertEquals("12-15 周五", StringUtil.replaceAll("12月15日 周五"));
    }

    @Test
    public void anItemAddedToACommaListIsThereOnce() {
        // addOneItem appends only when the item is absent, matching whole items: 1 is still added
        // to a list holding 12, and 7 already present leaves the list unchanged.
        assertEquals("3,7,12", StringUtil.addOneItem("12", "3,7"));
        assertEquals("12,1", StringUtil.addOneItem("1", "12"));
        assertEquals("3,7,12", StringUtil.addOneItem("7", "3,7,12"));
    }

    @Test
    public void anItemRemovedFromACommaListIsGone() {
        // removeOneItem drops the whole item together with its comma; 1 does not match inside 12,
        // so that list stays as it was.
        assertEquals("3,12", StringUtil.removeOneItem("7", "3,7,12"));
        assertEquals("12", StringUtil.removeOneItem("1", "12"));
    }
}
