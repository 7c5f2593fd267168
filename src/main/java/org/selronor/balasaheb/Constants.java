package org.selronor.balasaheb;

/**
 * this class is for list type constant decleration.
 */
public class Constants {

	// here are the list type.
	public static final int QUOTE = 0;
	/**
	 * These values travel as the "list_type" extra and are passed to getDBList, so each must stay
	 * distinct.
	 */
	public static final int PHOTO = 1;
	public static final int CARTOON = 2;
	public static final int OTHER = 3;
	public static final int JOURNEY = 4;
	public static final int UNKNOWN = 5;
	public static final int REVOLUTION = 6;
	public static final int VIDEO = 7;
	public static final int VAD = 8;
	public static final int RINGTONE = 9;
	public static final int VIDEOCLIP = 10;
	public static final int CHAROLI = 11;

}
