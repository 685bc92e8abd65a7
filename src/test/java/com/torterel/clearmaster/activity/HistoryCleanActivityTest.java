/*
 * Tests the history clean screen, a RecyclerView of 13 rows. Rows 0, 4 and 8 are group headers
 * without a checkbox, and each other row selects a cleaner. A clean records delete statements on
 * Robolectric's content resolver, shows a toast and unticks every row; with all rows selected it
 * also empties the clipboard. The tall w360dp-h1200dp screen keeps all 13 rows bound, so
 * assertChecked can reach each one. The last test uses a short screen where some rows stay
 * off-screen.
 */
package com.torterel.clearmaster.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.provider.CallLog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;

import com.torterel.clearmaster.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class HistoryCleanActivityTest {

	/**
	 * findViewHolderForAdapterPosition returns null for a position that has no bound view, so the
	 * row must be on screen; idling first lets pending layout run.
	 */
	private static View row(RecyclerView list, int position) {
		shadowOf(Looper.getMainLooper()).idle();
		return list.findViewHolderForAdapterPosition(position).itemView;
	}

	private static void assertChecked(RecyclerView list, boolean checked) {
		for (int i = 0; i < 13; i++) {
			CheckBox box = (CheckBox) row(list, i).findViewById(R.id.action_checkbox);
			if (i == 0 || i == 4 || i == 8) {
				assertNull(box); // group headers
			} else {
				assertEquals(checked, box.isChecked());
			}
		}
	}

	@Test
	public void cleanRunsTheSelectedRowsCleanersShowsToastAndResetsSelection() {
		HistoryCleanActivity activity = Robolectric.buildActivity(HistoryCleanActivity.class).setup().get();
		assertEquals(activity.getString(2131427421), ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		clipboard.setPrimaryClip(ClipData.newPlainText("Label", "secret"));
		RecyclerView list = (RecyclerView) activity.findViewById(R.id.easy_clean_list);
		assertEquals(13, list.getAdapter().getItemCount());
		assertChecked(list, false);
		List<ShadowContentResolver.DeleteStatement> deletes = shadowOf(activity.getContentResolver()).getDeleteStatements();

		// One row: missed calls only.
		row(list, 5).performClick();
		// Row 5 is missed calls. The clean deletes call log entries whose type is MISSED_TYPE and
		// leaves the clipboard unchanged.
		assertEquals(true, ((CheckBox) row(list, 5).findViewById(R.id.action_checkbox)).isChecked());
		activity.findViewById(R.id.clean_easy_button).performClick();
		assertEquals(1, deletes.size());
		assertEquals(CallLog.Calls.CONTENT_URI, deletes.get(0).getUri());
		assertEquals("type=?", deletes.get(0).getWhere());
		assertArrayEquals(new String[] { String.valueOf(CallLog.Calls.MISSED_TYPE) }, deletes.get(0).getSelectionArgs());
		assertEquals("secret", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals(activity.getString(2131427492), ShadowToast.getTextOfLatestToast());
		assertChecked(list, false);

		// Select all: every cleaner runs once.
		activity.findViewById(R.id.select_all_easy_button).performClick();
		assertChecked(list, true);
		activity.findViewById(R.id.clean_easy_button).performClick();
		// With every row selected, the clipboard is emptied.
		assertEquals("", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		Set<String> uris = new HashSet<String>();
		for (ShadowContentResolver.DeleteStatement delete : deletes.subList(1, deletes.size())) {
			uris.add(delete.getUri().toString());
		}
		// 2 search histories, 3 call kinds, SMS/MMS: sent 2, inbox 2, draft 2, failed 4.
		assertEquals(15, deletes.size() - 1);
		// The set keeps distinct URIs: the two suggestion providers, the call log, sms and mms.
		assertEquals(new HashSet<String>(Arrays.asList(
				"content://com.google.android.gmail.SuggestionProvider/suggestions",
				"content://com.android.vending.SuggestionsProvider/suggestions",
				CallLog.Calls.CONTENT_URI.toString(), "content://sms", "content://mms")), uris);
		assertChecked(list, false);
	}

	@Test
	public void reboundRowsKeepTheirSelectionAndMessageRowsEmptyTheirOwnBox() {
		HistoryCleanActivity activity = Robolectric.buildActivity(HistoryCleanActivity.class).setup().get();
		RecyclerView list = (RecyclerView) activity.findViewById(R.id.easy_clean_list);
		List<ShadowContentResolver.DeleteStatement> deletes = shadowOf(activity.getContentResolver()).getDeleteStatements();
		// Sent (row 9) and draft (row 11) messages, ticked, then rebound.
		row(list, 9).performClick();
		row(list, 11).performClick();
		// notifyDataSetChanged rebinds every row, and each rebound row must still show its tick.
		list.getAdapter().notifyDataSetChanged();
		assertChecked(list, 11, true);
		activity.findViewById(R.id.clean_easy_button).performClick();
		// Each message row deletes from both sms and mms. Row 9 uses box 2 for both, and row 11
		// uses type 3 for sms and an inline mms condition with no arguments.
		assertEquals(4, deletes.size());
		String[][] boxes = { { "content://sms", "type=?", "2" }, { "content://mms", "msg_box=?", "2" },
				{ "content://sms", "type=?", "3" }, { "content://mms", "msg_box = 3 and m_type = 128", null } };
		for (int i = 0; i < 4; i++) {
			assertEquals(boxes[i][0], deletes.get(i).getUri().toString());
			assertEquals(boxes[i][1], deletes.get(i).getWhere());
			String[] args = deletes.get(i).getSelectionArgs();
			assertEquals(boxes[i][2], args == null ? null : args[0]);
		}

		// Select all, untick missed calls, rebind: missed calls stay.
		activity.findViewById(R.id.select_all_easy_button).performClick();
		row(list, 5).performClick();
		list.getAdapter().notifyDataSetChanged();
		assertChecked(list, 5, false);
		activity.findViewById(R.id.clean_easy_button).performClick();
		// With missed calls unticked, 14 statements follow the first 4, one fewer than the 15 of a
		// full selection.
		assertEquals(4 + 14, deletes.size());
		// No statement may be a call log delete for MISSED_TYPE. The && means
		// getSelectionArgs()[0] is read only after the URI has matched.
		for (ShadowContentResolver.DeleteStatement delete : deletes) {
			assertFalse(CallLog.Calls.CONTENT_URI.equals(delete.getUri())
					&& String.valueOf(CallLog.Calls.MISSED_TYPE).equals(delete.getSelectionArgs()[0]));
		}
	}

	private static void assertChecked(RecyclerView list, int position, boolean checked) {
		assertEquals(checked, ((CheckBox) row(list, position).findViewById(R.id.action_checkbox)).isChecked());
	}

	@Test
	@Config(qualifiers = "w320dp-h470dp")
	public void selectAllTurnedOffAlsoUnselectsRowsOffScreen() {
		HistoryCleanActivity activity = Robolectric.buildActivity(HistoryCleanActivity.class).setup().get();
		// Selecting all and then turning it off, with the looper idled in between, must also
		// untick rows this short screen never bound.
		activity.findViewById(R.id.select_all_easy_button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		activity.findViewById(R.id.select_all_easy_button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		activity.findViewById(R.id.clean_easy_button).performClick();
		// No deletes and no toast: a clean with nothing selected does nothing visible.
		assertEquals(0, shadowOf(activity.getContentResolver()).getDeleteStatements().size());
		assertNull(ShadowToast.getTextOfLatestToast());
	}
}
