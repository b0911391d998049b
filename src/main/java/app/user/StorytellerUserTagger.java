/*
 * Maps a profile's UserType to three boolean flags and writes them as the string custom attributes
 * registered, premium and soci on the Storyteller.Companion user. At most one flag is true. A null
 * profile, a null type or an unmapped type sets all three to false.
 */
package app.user;

import com.pl.barcelona.domain.sso.UserType;
import com.torsano.Storyteller;

import user.ProfileEntity;

public final class StorytellerUserTagger {

    public static void tagUser(ProfileEntity profileEntity) {
        UserType userType = profileEntity != null ? profileEntity.getUserType() : null;

        boolean isRegistered;
        boolean isPremium;
        boolean isSoci;

        // Null gives -1 and unmapped constants read 0 from the table, and both fall into the
        // all-false branch; FREEMIUM gives 1 and so tags registered=true, PREMIUM gives 2 and SOCI
        // gives 3.
        int i = userType == null ? -1 : UserTypeSwitchMap.$SwitchMap$com$pl$barcelona$domain$sso$UserType[userType.ordinal()];
        if (i == 1) {
            isPremium = false;
            isSoci = false;
            isRegistered = true;
        } else if (i != 2) {
            if (i != 3) {
                isRegistered = false;
                isPremium = false;
                isSoci = false;
            } else {
                isRegistered = false;
                isSoci = true;
                isPremium = false;
            }
        } else {
            isRegistered = false;
            isPremium = true;
            isSoci = false;
        }

        String valueOf = String.valueOf(isRegistered);
        Storyteller.Companion companion = Storyteller.Companion;
        companion.getUser().setCustomAttribute("registered", valueOf);
        String valueOf2 = String.valueOf(isPremium);
        companion.getUser().setCustomAttribute("premium", valueOf2);
        String valueOf3 = String.valueOf(isSoci);
        companion.getUser().setCustomAttribute("soci", valueOf3);
    }
}
