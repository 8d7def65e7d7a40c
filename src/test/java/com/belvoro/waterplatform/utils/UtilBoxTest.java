/*
 * Robolectric tests of UtilBox's static checks and formatters for mobile numbers, passwords,
 * ID-card numbers, dates and money, each given accepted and refused examples at its edges.
 */
package com.belvoro.waterplatform.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.ParseException;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The input rules the sign-in, address, withdrawal and certification screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class UtilBoxTest {

    @Test
    public void phoneNumbersAreElevenDigitsOfAChineseMobile() {
        // Prefixes 13 and 19 pass, 12 fails; ten or twelve digits, a letter or an empty string
        // fail too.
        assertTrue(UtilBox.isMobileNO("13812345678"));
        assertTrue(UtilBox.isMobileNO("19912345678"));
        assertFalse(UtilBox.isMobileNO("12812345678"));
        assertFalse(UtilBox.isMobileNO("1381234567"));
        assertFalse(UtilBox.isMobileNO("138123456789"));
        assertFalse(UtilBox.isMobileNO("1381234567a"));
        assertFalse(UtilBox.isMobileNO(""));
    }

    @Test
    public void passwordsAreSixToTwentyCharactersAndTheLoginOneMixesCaseAndDigits() {
        // isPsw takes 6 to 20 characters, symbols included, so 5 and 21 fail and so does a space;
        // isLetterDigit needs an upper-case letter, a lower-case letter and a digit together.
        assertTrue(UtilBox.isPsw("abc123"));
        assertTrue(UtilBox.isPsw("a!b@c#1234567890abcd"));
        assertFalse(UtilBox.isPsw("abc12"));
        assertFalse(UtilBox.isPsw("a!b@c#1234567890abcde"));
        assertFalse(UtilBox.isPsw("abc 123"));
        assertTrue(UtilBox.isLetterDigit("Abc123"));
        assertFalse(UtilBox.isLetterDigit("abc123"));
        assertFalse(UtilBox.isLetterDigit("ABC123"));
        assertFalse(UtilBox.isLetterDigit("Abcdef"));
    }

    @Test
    public void idCardsNeedARegionARealBirthDateAndTheCheckDigit() throws ParseException {
        // The check digit X passes in either case; a changed last digit, a region prefix of 99, a
        // February 30 or seventeen characters each fail.
        assertTrue(UtilBox.IDCardValidate("11010519491231002X"));
        assertTrue(UtilBox.IDCardValidate("11010519491231002x"));
        assertTrue(UtilBox.IDCardValidate("440304199001011233"));
        assertFalse(UtilBox.IDCardValidate("440304199001011234"));
        assertFalse(UtilBox.IDCardValidate("990304199001011233"));
        assertFalse(UtilBox.IDCardValidate("440304199002301233"));
        assertFalse(UtilBox.IDCardValidate("44030419900101123"));
    }

    @Test
    public void datesAndMoneyAreFormattedForDisplayAndReadBack() {
        Calendar day = Calendar.getInstance();
        // clear zeroes seconds and milliseconds, so the millis are exactly 14:30 in the default
        // time zone that both sides use.
        day.clear();
        day.set(2026, Calendar.MARCH, 5, 14, 30);
        long millis = day.getTimeInMillis();
        assertEquals("2026-03-05 14:30", UtilBox.getDataStr(millis, "yyyy-MM-dd HH:mm"));
        assertEquals("2026-03-05", UtilBox.getDataStr(String.valueOf(millis), "yyyy-MM-dd"));
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        // getTime reads a date-only string as midnight, hence hour and minute are zeroed before
        // comparing.
        assertEquals(day.getTimeInMillis(), UtilBox.getTime("2026-03-05"));
        assertEquals("12.50", UtilBox.formatMoney("12.5"));
        assertEquals("3.00", UtilBox.formatMoney("3"));
        // 0.125f is exact in float, so getting 0.13 rather than 0.12 shows a half is rounded up.
        assertEquals("0.13", UtilBox.double2String(0.125f, 2));
    }
}
