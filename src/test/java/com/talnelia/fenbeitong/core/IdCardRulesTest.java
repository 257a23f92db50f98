/*
 * Pins down how IDCardUtil judges mainland identity numbers and travel permits, and what it reads
 * out of a number. Each test passes fixed strings straight to the static helpers and checks the
 * returned flag, date string or gender code. Only the under-twelve test depends on the clock: it
 * builds its boundary from LocalDate.now(), so the expected result holds on any day it runs.
 */
package com.talnelia.fenbeitong.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talnelia.fenbeitong.Utils.IDCardUtil;

import java.time.LocalDate;

import org.junit.Test;

/** Identity numbers as the passenger and insurant forms check them (Utils/IDCardUtil). */
public class IdCardRulesTest {

    @Test
    public void eighteenDigitNumbersNeedTheirCheckCodeAndARealPastBirthDate() {
        assertTrue(IDCardUtil.isIDCard("11010519491231002X"));
        // Surrounding spaces and a lower-case x as the check code are accepted as well as the
        // exact form.
        assertTrue(IDCardUtil.isIDCard(" 11010519491231002x "));
        assertTrue(IDCardUtil.isIDCard("440304199001011233"));
        assertTrue(IDCardUtil.isIDCard("110101200002290018"));   // 2000 is a leap year

        assertFalse(IDCardUtil.isIDCard("440304199001011234"));  // wrong check code
        assertFalse(IDCardUtil.isIDCard("110105194902300020"));  // 30 February
        assertFalse(IDCardUtil.isIDCard("110105190002290017"));  // 1900 is no leap year
        assertFalse(IDCardUtil.isIDCard("110105209901010012"));  // born in the future
        // Changing only the first digit to 0 makes an otherwise valid number fail.
        assertFalse(IDCardUtil.isIDCard("01010519491231002X"));
        // Sixteen characters is neither the 18- nor the 15-digit length, so it fails before any
        // date or check code matters.
        assertFalse(IDCardUtil.isIDCard("1101051949123100"));
        // null gives false rather than an exception.
        assertFalse(IDCardUtil.isIDCard(null));
    }

    @Test
    public void fifteenDigitNumbersAreNineteenHundredsBirthDates() {
        assertTrue(IDCardUtil.isIDCard("110105491231002"));
        // The 15-digit form is refused on 30 February as the 18-digit form is.
        assertFalse(IDCardUtil.isIDCard("110105490230002"));
        // The two-digit year 49 comes back as 1949, and the birth date is returned as yyyy-MM-dd.
        assertEquals("1949-12-31", IDCardUtil.getBirthDay("110105491231002"));
        // In the 15-digit form the gender digit is the last one, here 2, which yields the same
        // code 2 as the 18-digit case below.
        assertEquals(2, IDCardUtil.getGender("110105491231002"));
    }

    @Test
    public void birthDateAndGenderComeFromTheNumber() {
        assertEquals("1949-12-31", IDCardUtil.getBirthDay("11010519491231002X"));
        // A string of neither accepted length yields an empty birth date, and gender 0 below,
        // instead of throwing.
        assertEquals("", IDCardUtil.getBirthDay("12345"));
        assertEquals(2, IDCardUtil.getGender("11010519491231002X"));  // 17th digit 2: female
        assertEquals(1, IDCardUtil.getGender("440304199001011233"));  // 17th digit 3: male
        assertEquals(0, IDCardUtil.getGender("12345"));
    }

    @Test
    public void childUnderTwelveUntilTheTwelfthBirthday() {
        // Born exactly twelve years ago today already counts as twelve, while one day later still
        // counts as under twelve, so the twelfth birthday itself is the boundary.
        LocalDate twelveYearsAgo = LocalDate.now().minusYears(12);
        LocalDate dayAfter = twelveYearsAgo.plusDays(1);
        assertFalse(IDCardUtil.isLessThan12(twelveYearsAgo.getYear(), twelveYearsAgo.getMonthValue(), twelveYearsAgo.getDayOfMonth()));
        assertTrue(IDCardUtil.isLessThan12(dayAfter.getYear(), dayAfter.getMonthValue(), dayAfter.getDayOfMonth()));
    }

    @Test
    public void travelPermitsOfHongKongMacaoAndTaiwan() {
        // Hong Kong and Macao permits pass as an accepted letter (C or W here) and eight digits,
        // or two letters and seven digits; H is refused, and a letter with seven digits is too
        // short.
        assertTrue(IDCardUtil.isHongKongCardValid("C12345678"));
        assertTrue(IDCardUtil.isHongKongCardValid("W12345678"));
        assertTrue(IDCardUtil.isHongKongCardValid("CA1234567"));
        assertFalse(IDCardUtil.isHongKongCardValid("H12345678"));
        assertFalse(IDCardUtil.isHongKongCardValid("C1234567"));
        // Taiwan permits pass as eight digits, with or without one leading letter; a letter with
        // only seven digits fails.
        assertTrue(IDCardUtil.isTaiWanCardValid("12345678"));
        assertTrue(IDCardUtil.isTaiWanCardValid("T12345678"));
        assertFalse(IDCardUtil.isTaiWanCardValid("T1234567"));
    }
}
