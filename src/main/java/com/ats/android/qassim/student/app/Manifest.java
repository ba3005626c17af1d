/*
 * Holds one permission name string as a compile-time constant.
 */
package com.ats.android.qassim.student.app;

public final class Manifest
{
	public static final class permission
	{
		public static final java.lang.String C2D_MESSAGE = "com.ats.android.qassim.student.app.permission.C2D_MESSAGE";
	}
}
