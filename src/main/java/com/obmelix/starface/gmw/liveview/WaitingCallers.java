/*
 * Exposes how many callers are waiting in the single active queue of a live-view app, plus three
 * font sizes that the view reads. Each getter falls back to a fixed default when no setting is
 * stored. Each setter clamps its value into the 5 to 500 range and then saves it through the
 * inherited setting store.
 */
package com.obmelix.starface.gmw.liveview;

import com.obmelix.starface.callboard.backend.model.AppInstance;
import com.obmelix.starface.gmw.liveview.gmw.Group;

public class WaitingCallers extends ViewableAppWithSingleActiveQueue {

	private static final String SETTING_COUNT_FONT_SIZE = "countFontSize";
	private static final String SETTING_WAITTIME_FONT_SIZE = "waittimeFontSize";
	private static final String SETTING_QUEUENAME_FONT_SIZE = "queuenameFontSize";

	private static final int DEFAULT_COUNT_FONT_SIZE = 100;
	private static final int DEFAULT_WAITTIME_FONT_SIZE = 20;
	private static final int DEFAULT_QUEUENAME_FONT_SIZE = 20;

	private static final int MINIMUM_FONT_SIZE = 5;
	private static final int MAXIMUM_FONT_SIZE = 500;

	public WaitingCallers(AppInstance instance) {
		super(instance);
	}

	@Override
	protected void refreshInternalData() {
	}

	/**
	 * Returns 0 when no group is active, so a view without a selected queue shows zero instead of
	 * failing on a null group.
	 */
	public int getCount() {
		Group group = getActiveGroup();
		if (group == null) {
			return 0;
		}

		return group.getWaitingCalls();
	}

	public int getCountFontSize() {
		return getSetting(SETTING_COUNT_FONT_SIZE, DEFAULT_COUNT_FONT_SIZE);
	}
	
	public void setCountFontSize(int fontSize) {
		saveSensibleFontSize(SETTING_COUNT_FONT_SIZE, fontSize);
	}
	
	public int getWaittimeFontSize() {
		return getSetting(SETTING_WAITTIME_FONT_SIZE, DEFAULT_WAITTIME_FONT_SIZE);
	}
	
	public void setWaittimeFontSize(int fontSize) {
		saveSensibleFontSize(SETTING_WAITTIME_FONT_SIZE, fontSize);
	}
	
	public int getQueuenameFontSize() {
		return getSetting(SETTING_QUEUENAME_FONT_SIZE, DEFAULT_QUEUENAME_FONT_SIZE);
	}
	
	public void setQueuenameFontSize(int fontSize) {
		saveSensibleFontSize(SETTING_QUEUENAME_FONT_SIZE, fontSize);
	}
	
	/**
	 * Clamps to the allowed range before saving, e.g. 3 is stored as 5 and 800 as 500, while 120
	 * is stored unchanged; the public setters pass primitive ints, so the unboxing here never
	 * meets null.
	 */
	private void saveSensibleFontSize (String settingKey, Integer fontsize) {
		if (fontsize < MINIMUM_FONT_SIZE) {
			fontsize = MINIMUM_FONT_SIZE;
		} else if (fontsize > MAXIMUM_FONT_SIZE) {
			fontsize = MAXIMUM_FONT_SIZE;
		}
		
		saveSetting(settingKey, fontsize);
	}
}
