/*
 * Run as a standalone main, it scans the model source directory for ORMLite-annotated classes and
 * writes their table configuration to a raw resource file. Both paths are relative, so it must run
 * from the module root.
 */
package com.dalnoren.mcclient.FCBWorld.model.database;

import com.j256.ormlite.android.apptools.OrmLiteConfigUtil;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;

public class DatabaseConfigUtil extends OrmLiteConfigUtil {
	  public static void main(String[] args) throws SQLException, IOException {
	    writeConfigFile(
	      new File("src/main/res/raw/orm_lite_config.txt"),
	      new File("src/main/java/com/dalnoren/mcclient/FCBWorld/model")
	    );
	  }
}
