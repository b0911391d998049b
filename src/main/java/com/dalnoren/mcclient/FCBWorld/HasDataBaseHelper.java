/*
 * Lets fragments get a database helper from their host activity.
 */
package com.dalnoren.mcclient.FCBWorld;

import com.dalnoren.mcclient.FCBWorld.model.database.DatabaseHelper;

public interface HasDataBaseHelper {
    DatabaseHelper getDatabaseHelper();
}
