/*
 * Deletes messages from the SMS and MMS providers by numeric type and mailbox codes. Each method
 * deletes the matching SMS rows, then the matching MMS rows, and returns the sum of both counts. A
 * null context returns 0, and any exception also returns 0, even after the SMS delete has already
 * removed rows.
 */
package com.torterel.clearmaster.clean;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

public final class SmsCleaner
{
	
	    /**
	     * Provider roots used for every delete below.
	     */
	    private static final Uri MMS_URI = Uri.parse("content://mms");
	    private static final Uri SMS_URI = Uri.parse("content://sms");

	    public static int deleteDrafts(Context context)
	    {
	    		int i = 0;
	    		ContentResolver resolver;
	    		String where;
	    		String whereArgs[];
	    		if(context != null)
	    		{
	    				try
	    				{
	    						resolver = context.getContentResolver();
	    						where = "type=?";
	    						String whereArgs1[] = new String[1];
	    						whereArgs1[0] = String.valueOf(3);
	    						whereArgs = whereArgs1;
	    						// SMS rows whose type is 3, passed as a bound argument.
	    						i = resolver.delete(SMS_URI, where, whereArgs);
	    						where = "msg_box = " + String.valueOf(3) + " and m_type = " + String.valueOf(128);
	    						// The MMS filter is written as literal text, "msg_box = 3 and
	    						// m_type = 128", with no bound arguments; its count is added to
	    						// the SMS count.
	    						i = resolver.delete(MMS_URI, where, null) + i;
	    				}
	    				catch(Exception exception)
	    				{
	    						exception.printStackTrace();
	    						i = 0;
	    				}
	    		}
	    		return i;
	    }

	    public static int deleteInbox(Context context)
	    {
	    		int i = 0;
	    		ContentResolver resolver;
	    		String where;
	    		String whereArgs[];
	    		if(context != null)
	    		{
	    				try
	    				{
	    						resolver = context.getContentResolver();
	    						where = "type=?";
	    						String whereArgs1[] = new String[1];
	    						whereArgs1[0] = String.valueOf(1);
	    						whereArgs = whereArgs1;
	    						// SMS rows whose type is 1.
	    						i = resolver.delete(SMS_URI, where, whereArgs);
	    						where = "msg_box=?";
	    						String whereArgs2[] = new String[1];
	    						whereArgs2[0] = String.valueOf(1);
	    						whereArgs = whereArgs2;
	    						// MMS rows whose msg_box is 1, added to the SMS count.
	    						i = resolver.delete(MMS_URI, where, whereArgs) + i;
	    				}
	    				catch(Exception exception)
	    				{
	    						exception.printStackTrace();
	    						i = 0;
	    				}
	    		}
	    		return i;
	    }

	    public static int deleteSent(Context context){
	    		int i = 0;
	    		ContentResolver resolver;
	    		String where;
	    		String whereArgs[];
	    		if(context != null){
	    			try
	    			{
	    				resolver = context.getContentResolver();
	    				where = "type=?";
	    				
	    				String whereArgs1[] = new String[1];
	    				whereArgs1[0] = String.valueOf(2);
	    				whereArgs = whereArgs1;
	    				// SMS rows whose type is 2.
	    				i = resolver.delete(SMS_URI, where, whereArgs);
	    				where = "msg_box=?";
	    				String whereArgs2[] = new String[1];
	    				whereArgs2[0] = String.valueOf(2);
	    				whereArgs = whereArgs2;
	    				// MMS rows whose msg_box is 2, added to the SMS count.
	    				i = resolver.delete(MMS_URI, where, whereArgs) + i;
	    			}
	    			catch(Exception exception)
	    			{
	    				exception.printStackTrace();
	    				i = 0;
	    			}
	    		}
	    		return i;
	    }

	    /**
	     * Runs four deletes, SMS types 5 and 6, MMS box 4 with m_type 128, and MMS box 5, keeping
	     * a running total in j.
	     */
	    public static int clearOtherMessages(Context context)
	    {
	    		int i = 0;
	    		ContentResolver resolver;
	    		int j;
	    		String where;
	    		String whereArgs[];
	    		if(context != null)
	    		{
	    				try
	    				{
	    						resolver = context.getContentResolver();
	    						where = "type=?";
	    						String whereArgs1[] = new String[1];
	    						whereArgs1[0] = String.valueOf(5);
	    						j = resolver.delete(SMS_URI, where, whereArgs1);
	    						where = "type=?";
	    						String whereArgs2[] = new String[1];
	    						whereArgs2[0] = String.valueOf(6);
	    						whereArgs = whereArgs2;
	    						j = resolver.delete(SMS_URI, where, whereArgs) + j;
	    						where = "msg_box=? and m_type=?";
	    						String whereArgs3[] = new String[2];
	    						whereArgs3[0] = String.valueOf(4);
	    						whereArgs3[1] = String.valueOf(128);
	    						whereArgs = whereArgs3;
	    						// Both arguments are bound, so this matches rows with msg_box 4
	    						// and m_type 128.
	    						j = resolver.delete(MMS_URI, where, whereArgs) + j;
	    						where = "msg_box=?";
	    						String whereArgs4[] = new String[1];
	    						whereArgs4[0] = String.valueOf(5);
	    						whereArgs = whereArgs4;
	    						// The last count plus j goes into i, so the result covers all four
	    						// deletes: 2 + 1 + 0 + 3 returns 6.
	    						i = resolver.delete(MMS_URI, where, whereArgs) + j;
	    				}
	    				catch(Exception exception)
	    				{
	    						exception.printStackTrace();
	    						i = 0;
	    				}
	    		}
	    		return i;
	    }
}
