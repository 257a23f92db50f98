/*
 * Inserts a trip into the system calendar provider as an event plus one alert reminder, and
 * deletes it again by matching title and start time. addCalendarEvent first checks both calendar
 * permissions, then takes the first calendar the provider lists or, when there is none, creates a
 * local one, and only then writes the event row followed by its reminder row. Each call reaches
 * the listener once, synchronously on the calling thread, as success or one of the three failure
 * codes. deleteCalendarEvent keeps no record of inserted ids, so it relies on the same title and
 * start time that were written.
 */
package com.talnelia.fenbeitong.Utils;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.support.v4.content.ContextCompat;

import com.talnelia.fenbeitong.Utils.model.SynchroCalendarModel;

import java.util.TimeZone;

/**
 * Writes trips into the system calendar as events with a reminder, and removes them again.
 * Events are found again by title and start time.
 */
public class CalendarReminderUtils {

    /** No calendar account could be found or made. */
    public static final int FAIL_NO_ACCOUNT = 0;
    /** The event or its reminder could not be written. */
    public static final int FAIL_INSERT = 1;
    /** The calendar permission is not granted. */
    public static final int FAIL_NO_PERMISSION = 2;

    private static final String ACCOUNT_NAME = "fenbeitong";
    private static final String CALENDAR_NAME = "分贝通行程";

    /**
     * Callbacks run inside addCalendarEvent before it returns; failCode is one of the FAIL_
     * constants.
     */
    public interface SynchroCalendarListener {
        void onSuccess();

        void onFailed(int failCode);
    }

    /**
     * Both permissions must be granted; a null context counts as not granted.
     */
    private static boolean hasPermission(Context context) {
        return context != null
                && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED;
    }

    /** Id of the first calendar account, or -1. */
    private static long findCalendarAccount(ContentResolver resolver) {
        Cursor cursor = null;
        try {
            // Takes the first row of all calendars the provider returns, whichever account owns
            // it. Provider errors such as a SecurityException are caught and read as no calendar.
            cursor = resolver.query(CalendarContract.Calendars.CONTENT_URI, new String[]{CalendarContract.Calendars._ID}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
            return -1;
        } catch (RuntimeException e) {
            return -1;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /** Makes a local calendar account for the app; its id, or -1. */
    private static long addCalendarAccount(ContentResolver resolver) {
        // Builds a visible, owner-access local calendar in the default time zone, named by
        // CALENDAR_NAME under ACCOUNT_NAME.
        ContentValues value = new ContentValues();
        value.put(CalendarContract.Calendars.NAME, CALENDAR_NAME);
        value.put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME);
        value.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDAR_NAME);
        value.put(CalendarContract.Calendars.VISIBLE, 1);
        value.put(CalendarContract.Calendars.CALENDAR_COLOR, 0xFFFF8E22);
        value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT_NAME);
        // The provider lets only a sync adapter create calendar rows, so the URI marks the call as
        // one and names the account it acts for; the local account type needs no real device
        // account.
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();
        try {
            Uri result = resolver.insert(uri, value);
            // The new calendar's id is the last path segment of the returned URI.
            return result == null ? -1 : Long.parseLong(result.getLastPathSegment());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /**
     * Adds the trip as an event reminding model.getMins() minutes before its start. The listener
     * hears onSuccess, or onFailed with FAIL_NO_PERMISSION, FAIL_NO_ACCOUNT or FAIL_INSERT.
     */
    public static void addCalendarEvent(Context context, SynchroCalendarModel model, SynchroCalendarListener listener) {
        // listener and model must be non-null; a missing permission is reported before any
        // provider access.
        if (!hasPermission(context)) {
            listener.onFailed(FAIL_NO_PERMISSION);
            return;
        }
        ContentResolver resolver = context.getContentResolver();
        // A found calendar is reused; a new local one is made only when the query gives nothing or
        // fails.
        long calendarId = findCalendarAccount(resolver);
        if (calendarId < 0) {
            calendarId = addCalendarAccount(resolver);
        }
        if (calendarId < 0) {
            listener.onFailed(FAIL_NO_ACCOUNT);
            return;
        }
        // Without a start time there is nothing to place, so this is reported as FAIL_INSERT
        // rather than a separate code.
        if (model.getStartTime() == null) {
            listener.onFailed(FAIL_INSERT);
            return;
        }
        long start = model.getStartTime().getTimeInMillis();
        // A missing end time makes a zero-length event at the start.
        long end = model.getEndTime() != null ? model.getEndTime().getTimeInMillis() : start;
        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        event.put(CalendarContract.Events.TITLE, model.getTitle());
        event.put(CalendarContract.Events.EVENT_LOCATION, model.getLocationDes());
        event.put(CalendarContract.Events.DTSTART, start);
        // Keeps the end from falling before the start: a start of 10:00 with an end of 09:00 gives
        // an event from 10:00 to 10:00.
        event.put(CalendarContract.Events.DTEND, Math.max(start, end));
        // HAS_ALARM marks the event as having reminders; the reminder row itself is added below.
        event.put(CalendarContract.Events.HAS_ALARM, 1);
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        try {
            Uri eventUri = resolver.insert(CalendarContract.Events.CONTENT_URI, event);
            if (eventUri == null) {
                listener.onFailed(FAIL_INSERT);
                return;
            }
            ContentValues reminder = new ContentValues();
            // The reminder refers to the event by the id taken from the inserted event's URI, so
            // this step must follow the event insert. If the reminder insert fails, the event row
            // already written stays in the calendar.
            reminder.put(CalendarContract.Reminders.EVENT_ID, Long.parseLong(eventUri.getLastPathSegment()));
            // E.g. getMins() of 30 makes the alert fire half an hour before DTSTART.
            reminder.put(CalendarContract.Reminders.MINUTES, model.getMins());
            reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            if (resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder) == null) {
                listener.onFailed(FAIL_INSERT);
                return;
            }
        } catch (RuntimeException e) {
            // Provider errors and an event id that does not parse as a number both end here as
            // FAIL_INSERT.
            listener.onFailed(FAIL_INSERT);
            return;
        }
        // Reached only when both the event and its reminder were inserted.
        listener.onSuccess();
    }

    /**
     * Deletes the events with the model's title and start time. Does nothing when canAccess is
     * false (the calendar could not be reached when adding) or the permission is missing.
     */
    public static void deleteCalendarEvent(Context context, SynchroCalendarModel model, boolean canAccess) {
        // A null model or start time makes this a no-op, not an error.
        if (!canAccess || !hasPermission(context) || model == null || model.getStartTime() == null) {
            return;
        }
        try {
            // The selection holds no calendar id, only title and start in milliseconds, so every
            // event with both values equal is deleted. Provider errors are ignored.
            context.getContentResolver().delete(CalendarContract.Events.CONTENT_URI,
                    CalendarContract.Events.TITLE + "=? AND " + CalendarContract.Events.DTSTART + "=?",
                    new String[]{String.valueOf(model.getTitle()), String.valueOf(model.getStartTime().getTimeInMillis())});
        } catch (RuntimeException ignored) {
        }
    }
}
