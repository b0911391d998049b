package com.dalnoren.mcclient.activities;

/**
 * Base class for the app's activities, extending CommonAbstractActivity.
 */
public abstract class AbstractActivity extends CommonAbstractActivity {

}
