/*
 * Deletes call-log entries of one type per call: missed, incoming or outgoing. Each method returns
 * the number of rows the content resolver deleted. It returns 0 when the context is null or the
 * delete throws, as with a SecurityException when call-log write permission is missing.
 */
package com.torterel.clearmaster.clean;

import android.content.ContentResolver;
import android.content.Context;

public final class CallLogCleaner
{

    public static int deleteMissedCalls(Context context)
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
    							// The type is passed as a bound argument, so the filter matches
    							// rows whose type equals MISSED_TYPE.
    							whereArgs1[0] = String.valueOf(android.provider.CallLog.Calls.MISSED_TYPE);
    							whereArgs = whereArgs1; 
    							// The row count deleted; 0 when no entry matches.
    							i = resolver.delete(android.provider.CallLog.Calls.CONTENT_URI, where, whereArgs);
    					}
    					catch(Exception exception)
    					{
    							exception.printStackTrace();
    							// Any failure is reported as 0 instead of propagating to the
    							// caller.
    							i = 0;
    					}
    			}
    	    	return i;
    	}

    /**
     * Same steps as deleteMissedCalls, filtering on INCOMING_TYPE.
     */
    public static int deleteIncomingCalls(Context context)
    {
        int i = 0;
        if(context != null) {
            try
            {
                ContentResolver resolver = context.getContentResolver();
                String where = "type=?";
                String selectionArgs[] = { String.valueOf(android.provider.CallLog.Calls.INCOMING_TYPE) };
                i = resolver.delete(android.provider.CallLog.Calls.CONTENT_URI, where, selectionArgs);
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
     * Same steps as deleteMissedCalls, filtering on OUTGOING_TYPE.
     */
    public static int deleteOutgoingCalls(Context context)
    {
        int i = 0;
        if(context != null){
            try
            {
                ContentResolver resolver = context.getContentResolver();
                String where = "type=?";
                String selectionArgs[] = { String.valueOf(android.provider.CallLog.Calls.OUTGOING_TYPE) };
                i = resolver.delete(android.provider.CallLog.Calls.CONTENT_URI, where, selectionArgs);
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
