package app.debugoverlay;

import java.util.ArrayList;
import java.util.Arrays;



public final class AvcCodecInfo {
	public static final Object Companion = new Object();
	public final ArrayList constraintFlags;
	public final String levelName;
	public final String profileName;

	public AvcCodecInfo(int profile, int level, int constraints) {
		// Map the AVC profile indicator to its profile name
		if (profile == 44) {
			profileName = "CAVLC4:4:4";
		} else if (profile == 66) {
			profileName = "Baseline";
		} else if (profile == 77) {
			profileName = "Main";
		} else if (profile == 88) {
			profileName = "Extended";
		} else if (profile == 100) {
			profileName = "High";
		} else if (profile == 110) {
			profileName = "High10";
		} else if (profile == 122) {
			profileName = "High4:2:2";
		} else if (profile == 244) {
			profileName = "High4:4:4 predictive";
		} else {
			profileName = "Unknown";
		}
		// level counts tenths: 31 / 10.0f is 3.1, printed with one decimal using the default
		// locale's separator.
		levelName = String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(level / 10.0f)}, 1));
		ArrayList arrayList = new ArrayList();
		// Bits are tested as 64, 8, then 16, so labels always appear as Constrained, Progressive,
		// Intra for those set; other bits are ignored.
		if ((constraints & 64) != 0) {
			arrayList.add("Constrained");
		}
		if ((constraints & 8) != 0) {
			arrayList.add("Progressive");
		}
		if ((constraints & 16) != 0) {
			arrayList.add("Intra");
		}
		constraintFlags = arrayList;
	}

	@Override
	public final String toString() {
		return String.join(",", constraintFlags) + " " + profileName + "@" + levelName;
	}
}
