package com.dalnoren.mcclient.activities.htmlservices;

/**
 * Class to show any HTML service (HTML inserted in a webview)
 * 
 * 
 */
public class Goal2GoalActivity extends HTMLServiceActivity {

}
