/*
 * Checks the DateUtil date calls against one fixed moment, 2024-01-05 10:07:00 in the system
 * default zone, and against times computed from the clock. Fixed-moment expectations are built
 * with java.time in the same zone, so they hold on any machine. Clock-dependent tests either
 * bracket the call between two clock readings or use ago to build an input that falls inside a
 * chosen elapsed-time band. No test changes shared state, so they can run in any order.
 */
package com.example.dawn.dawnsutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.Date;

import org.junit.Test;

public class DateUtilTest {

    private static final long MINUTE = 60_000L;
    private static final long HOUR = 60 * MINUTE;
    private static final LocalDateTime MOMENT = LocalDateTime.of(2024, 1, 5, 10, 7, 0);
    /**
     * The expected epoch value depends on the default zone, just as DateUtil's parsing does, so
     * both sides move together.
     */
    private static final long MOMENT_MILLIS = MOMENT.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();

    /** The time that lies the given millis before now, as "yyyy-MM-dd HH:mm:ss". */
    private static String ago(long millis) {
        // A negative argument yields a future time; the far-future case passes -2 hours to get a
        // time two hours ahead.
        return DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                .format(Instant.ofEpochMilli(System.currentTimeMillis() - millis).atZone(ZoneId.systemDefault()));
    }

    @Test
    public void getMilliFromStringParsesOrGivesMinusOne() {
        assertEquals(MOMENT_MILLIS, DateUtil.getMilliFromString("2024-01-05 10:07:00"));
        // The pattern expects dashes, so the slashed form cannot be parsed and -1 is expected.
        assertEquals(-1, DateUtil.getMilliFromString("2024/01/05 10:07:00"));
    }

    @Test
    public void getFormatTimeUsesDefaultOrGivenPattern() {
        assertEquals("2024-01-05 10:07:00", DateUtil.getFormatTime(MOMENT_MILLIS));
        assertEquals("2024/01/05", DateUtil.getFormatTime(MOMENT_MILLIS, DateUtil.TIME_FORMAT_OSS_KEY));
    }

    @Test
    public void getDateFromStringGivesMidnightOrNow() {
        Date midnight = Date.from(LocalDate.of(2024, 1, 5).atStartOfDay(ZoneId.systemDefault()).toInstant());
        assertEquals(midnight, DateUtil.getDateFromString("2024-01-05"));
        long before = System.currentTimeMillis();
        long fallback = DateUtil.getDateFromString("not a date").getTime();
        assertTrue(fallback >= before && fallback <= System.currentTimeMillis());
    }

    @Test
    public void getNowGivesCurrentTimeWithSlashes() {
        // Truncated to whole seconds because GetNow has no milliseconds: at 10:07:00.750, before
        // becomes 10:07:00.000, so a result of 10:07:00 still passes.
        long before = System.currentTimeMillis() / 1000 * 1000;
        String now = DateUtil.GetNow();
        long parsed = LocalDateTime.parse(now, DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss"))
                .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        assertTrue(now, parsed >= before && parsed <= System.currentTimeMillis());
    }

    @Test
    public void timeDataGivesEpochSecondsOrNull() {
        // Time_data is expected to give seconds, not milliseconds, hence the division by 1000.
        assertEquals(String.valueOf(MOMENT_MILLIS / 1000), DateUtil.Time_data("2024/01/05 10:07:00"));
        assertNull(DateUtil.Time_data("2024-01-05 10:07:00"));
    }

    @Test
    public void formatDateTimeGivesMonthDayTimeOrHandsBackBadInput() {
        assertEquals("1月5日 10:07", DateUtil.formatDateTime("2024-01-05 10:07:00"));
        assertEquals("not a date", DateUtil.formatDateTime("not a date"));
    }

    @Test
    public void fortimeDescribesHowLongAgo() {
        assertEquals("刚刚", DateUtil.Fortime(ago(MINUTE)));
        // Swapping dashes for slashes checks that Fortime accepts either separator.
        assertEquals("10分钟前", DateUtil.Fortime(ago(10 * MINUTE).replace("-", "/")));
        // Five hours ten minutes is expected to count as five whole hours.
        assertEquals("5小时前", DateUtil.Fortime(ago(5 * HOUR + 10 * MINUTE)));
        assertEquals("昨天", DateUtil.Fortime(ago(30 * HOUR)));
        String tenDaysAgo = ago(240 * HOUR);
        // Past the day bands the expected text is the date in the default locale's short style,
        // taken from the first ten characters, "yyyy-MM-dd".
        assertEquals(DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT)
                .format(LocalDate.parse(tenDaysAgo.substring(0, 10))), DateUtil.Fortime(tenDaysAgo));
    }

    @Test
    public void fortimeGivesEmptyForNoTimeBadTimeOrFarFuture() {
        assertEquals("", DateUtil.Fortime(null));
        assertEquals("", DateUtil.Fortime(""));
        assertEquals("", DateUtil.Fortime("not a date"));
        assertEquals("", DateUtil.Fortime(ago(-2 * HOUR)));
    }

    @Test
    public void compareOrdersByTimeWithEitherSeparator() {
        assertEquals(-1, DateUtil.Compare("2024-01-05 10:07:00", "2024/01/05 10:08:00"));
        assertEquals(0, DateUtil.Compare("2024/01/05 10:07:00", "2024-01-05 10:07:00"));
        assertEquals(1, DateUtil.Compare("2024-01-06 00:00:00", "2024-01-05 10:07:00"));
    }

    @Test
    public void compareRanksUnparsableLower() {
        // Two unparsable inputs give -1, not 0, so equal bad input does not compare as equal.
        assertEquals(-1, DateUtil.Compare("not a date", "not a date"));
        assertEquals(1, DateUtil.Compare("2024-01-05 10:07:00", "not a date"));
    }
}
