/*
 * Checks that Il.g().a writes a report's entries to the log under the "AppMetrica" tag, one line
 * per entry, each starting with the name passed in. Robolectric's ShadowLog captures the log
 * calls, so the test clears it, runs the call, then reads the messages back in order.
 */
package com.yandex.metrica.impl.ob;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IlTest {

    /**
     * A null value leaves f null, while "" gives an empty array, so the cases below can tell the
     * two apart.
     */
    private static Ve.e.a entry(int type, String text, String value) {
        Ve.e.a entry = new Ve.e.a();
        entry.d = type;
        entry.e = text;
        entry.f = value == null ? null : value.getBytes(StandardCharsets.UTF_8);
        return entry;
    }

    @Test
    public void logsListedTypesOneLineEach() {
        Ve.e report = new Ve.e();
        // Expected outcomes: the null entry and types 5 and 1 give no line. Type 3 with empty text
        // becomes "Native crash of app". Type 4 adds " with value 42" only when f has bytes. Type
        // 6 prints its text without its value.
        report.d = new Ve.e.a[] {
                null,
                entry(5, "skipped", null),
                entry(3, "", null),
                entry(3, "crash text", null),
                entry(4, "failure", "42"),
                entry(4, "plain failure", ""),
                entry(6, "error", "unused"),
                entry(1, "skipped too", null),
        };
        // Clearing drops earlier log output, so only this call's lines are compared.
        ShadowLog.clear();

        Il.g().a(report, "Report");

        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppMetrica")) {
            lines.add(item.msg);
        }
        assertEquals(List.of(
                "Report: Native crash of app",
                "Report: crash text",
                "Report: failure with value 42",
                "Report: plain failure",
                "Report: error"), lines);
    }
}
