package com.dalnoren.mcclient;

/**
 * String ids for the inbox, charging and dialog boxes, the update section, and service and section
 * names.
 */
public interface BoxIdentifiers {
    public static final String INBOX_ID = "inbox"; //$NON-NLS-1$
    public static final String CHARGING_BOX_ID = "charging"; //$NON-NLS-1$
    public static final String DIALOG_BOX_ID = "dialog"; //$NON-NLS-1$
    public static final String UPDATE_SECTION_ID = "updateSection"; //$NON-NLS-1$


    // Identification constants for each Box
    public static final String SHOUT_SERVICE_NAME = "shout"; //$NON-NLS-1$
    public static final String NEWS_SERVICE_NAME = "news"; //$NON-NLS-1$

    public static final String SERVICES_ID = "services"; //$NON-NLS-1$
    public static final String ENTERTAINMENT_ID = "entertainment"; //$NON-NLS-1$
}
