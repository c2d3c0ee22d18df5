// Stand-in for the range date picker's SubTitle (com.savvi.rangedatepicker, served by no registry here): a line of
// text shown under one day of the calendar.
package com.savvi.rangedatepicker;

import java.util.Date;

public class SubTitle {
    final Date date;
    final String title;

    public SubTitle(Date date, String title) {
        this.date = date;
        this.title = title;
    }
}
